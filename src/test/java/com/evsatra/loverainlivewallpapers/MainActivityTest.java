package com.evsatra.loverainlivewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evsatra.loverainlivewallpapers.view.activity.DownloadActivity;
import com.evsatra.loverainlivewallpapers.view.activity.MainActivity;
import com.evsatra.loverainlivewallpapers.view.activity.SelectWallpaperActivity;
import com.evsatra.loverainlivewallpapers.view.activity.SettingActivity;
import com.evsatra.loverainlivewallpapers.view.service.RainWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.AdController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndLoadsAd() {
        MainActivity activity = start();
        assertTrue(MyApplication.instance == activity.getApplication());
        assertEquals("Wallpaper Team - version 1.0.5", ((TextView) activity.findViewById(R.id.publisher_and_version)).getText().toString());
        assertTrue(AdController.getInstance().loaded);
    }

    @Test
    public void buttonsOpenScreensWithFade() {
        MainActivity activity = start();
        assertEquals(SelectWallpaperActivity.class.getName(), click(activity, R.id.btn_select_wallpaper).getComponent().getClassName());
        assertEquals(R.anim.anim_fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        assertEquals(SettingActivity.class.getName(), click(activity, R.id.btn_advance_setting).getComponent().getClassName());
        assertEquals(DownloadActivity.class.getName(), click(activity, R.id.btn_download_more).getComponent().getClassName());
        assertEquals("market://details?id=com.evsatra.loverainlivewallpapers", click(activity, R.id.btn_rating).getDataString());
    }

    @Test
    public void setWallpaperNamesTheLiveWallpaperService() {
        MainActivity activity = start();
        Intent intent = click(activity, R.id.btn_set_wallpaper);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        ComponentName service = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(RainWallpaperService.class.getName(), service.getClassName());

        List<ResolveInfo> found = activity.getPackageManager().queryIntentServices(
                new Intent("android.service.wallpaper.WallpaperService"), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(RainWallpaperService.class.getName(), found.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_WALLPAPER", found.get(0).serviceInfo.permission);
        assertTrue(found.get(0).serviceInfo.metaData.getInt("android.service.wallpaper") == R.xml.wallpaper);
    }

    @Test
    public void withoutNetworkStoreAndRatingOnlyToast() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertNull(click(activity, R.id.btn_download_more));
        assertEquals(activity.getString(R.string.confirm_error_no_internet), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(click(activity, R.id.btn_rating));
        assertEquals(activity.getString(R.string.confirm_error_no_internet), ShadowToast.getTextOfLatestToast());
    }
}
