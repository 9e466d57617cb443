/*
 * Robolectric tests of the main screen. They check the version line and ad loading at start, and
 * the activity or intent each button starts. They also check that the live wallpaper chooser names
 * the declared wallpaper service, and that with no network the store and rating buttons start
 * nothing and only show a toast.
 */
package com.evsatra.loverainlivewallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evsatra.loverainlivewallpapers.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Clicks the view with the given id and returns the next started-activity intent Robolectric
     * recorded, or null when the click started none.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsVersionAndLoadsAd() {
        assertEquals("Wallpaper Team - version 1.0.5", ((TextView) activity.findViewById(R.id.publisher_and_version)).getText().toString());
        // loaded is true only when load ran after both a context and an ad unit id were set.
        assertTrue(AdController.getInstance().loaded);
    }

    @Test
    public void buttonsOpenScreensWithFade() {
        assertEquals(".view.activity.SelectWallpaperActivity", click(R.id.btn_select_wallpaper).getComponent().getShortClassName());
        // The fade transitions are checked after the first click only.
        assertEquals(R.anim.anim_fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        assertEquals(".view.activity.SettingActivity", click(R.id.btn_advance_setting).getComponent().getShortClassName());
        assertEquals(".view.activity.DownloadActivity", click(R.id.btn_download_more).getComponent().getShortClassName());
        assertEquals("market://details?id=com.evsatra.loverainlivewallpapers", click(R.id.btn_rating).getDataString());
    }

    @Test
    public void setWallpaperOpensChooserForTheService() {
        Intent intent = click(R.id.btn_set_wallpaper);
        ComponentName service = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        // Takes the first service answering the WallpaperService action. The assertions tie it to
        // the chooser's component, its bind permission and its wallpaper metadata.
        ServiceInfo info = activity.getPackageManager().queryIntentServices(new Intent("android.service.wallpaper.WallpaperService"), 128).get(0).serviceInfo;
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(service.getClassName(), info.name);
        assertEquals("android.permission.BIND_WALLPAPER", info.permission);
        assertEquals(R.xml.wallpaper, info.metaData.getInt("android.service.wallpaper"));
    }

    @Test
    public void withoutNetworkStoreAndRatingOnlyToast() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // With both the Wi-Fi and the mobile network info cleared, the activity sees no
        // connection.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertNull(click(R.id.btn_download_more));
        assertNull(click(R.id.btn_rating));
        // One toast per click, the latest being the no-connection message.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
    }
}
