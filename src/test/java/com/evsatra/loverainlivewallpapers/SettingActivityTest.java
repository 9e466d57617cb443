/*
 * Robolectric tests that setting changes reach the shared WallpaperConfig and survive a rebuild of
 * it from preferences. They also test that the engine draws the picked picture with white drops
 * over it and moves each drop. restart clears the singleton by reflection, so getInstance reads
 * the saved preferences again.
 */
package com.evsatra.loverainlivewallpapers;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.ListPreference;

import com.evsatra.loverainlivewallpapers.view.activity.SettingActivity;
import com.evsatra.loverainlivewallpapers.view.service.RainWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import unnamed.RainDrop;
import unnamed.WallpaperConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    // WallpaperConfig as a new start of the app makes it
    private static WallpaperConfig restart() throws Exception {
        Field instance = WallpaperConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return WallpaperConfig.getInstance();
    }

    // As the list's dialog does
    private static void pick(ListPreference preference, String value) {
        // Keeps the value only when the preference's change listener accepts it.
        if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
            preference.setValue(value);
        }
    }

    @Test
    public void changesReachTheWallpaperAndAreKept() throws Exception {
        WallpaperConfig config = restart();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        RainDrop drop = config.drops.get(0);
        pick(activity.rainSpeedPreference, "20");
        // The drop taken before the change now has the new speed, so existing drops are updated,
        // not only new ones.
        assertEquals(20, drop.speed);
        assertEquals("Fast", activity.rainSpeedPreference.getSummary());
        pick(activity.rainAmountPreference, "40");
        // Changing the amount rebuilds the list at 40 drops.
        assertEquals(40, config.drops.size());
        activity.enableRainPreference.performClick(activity.getPreferenceScreen());
        assertFalse(config.rainEnabled);

        // A config rebuilt from preferences must show the same speed, count and disabled rain.
        config = restart();
        assertEquals(20, config.drops.get(39).speed);
        assertEquals(40, config.drops.size());
        assertFalse(config.rainEnabled);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void engineDrawsThePictureUnderFallingRain() throws Exception {
        File file = new File(MyApplication.instance.getFilesDir(), "red.png");
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        frame.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        WallpaperConfig config = WallpaperConfig.getInstance();
        config.pickedWallpaper = file.getPath();
        config.rainEnabled = true;
        RainDrop drop = new RainDrop(0.5f, 0.5f, 10);
        RainDrop low = new RainDrop(0.2f, 0.95f, 10);
        config.drops = Arrays.asList(drop, low);
        RainWallpaperService.RainEngine engine = (RainWallpaperService.RainEngine) Robolectric.setupService(RainWallpaperService.class).onCreateEngine();
        frame.eraseColor(Color.BLACK);
        engine.drawFrame(new Canvas(frame));
        // A drop at y 0.5 with speed 10 on a 100-pixel canvas moves by 10/100, to 0.6.
        assertEquals(0.6f, drop.y, 0.001f);
        // The low drop goes from 0.95 to 1.05, past 1, so it restarts at 0.
        assertEquals(0f, low.y, 0f);
        assertEquals(Color.RED, frame.getPixel(10, 10));
        // The drop's line runs from y 50 to 70 at x 50, so pixel (50, 60) is white. The frame was
        // blackened first, so red at (10, 10) comes from the picture scaled over the canvas.
        assertEquals(Color.WHITE, frame.getPixel(50, 60));

        config.rainEnabled = false;
        engine.drawFrame(new Canvas(frame));
        assertEquals(0.6f, drop.y, 0.001f);
        // With rain off, the picture is drawn but no drop moves or shows.
        assertEquals(Color.RED, frame.getPixel(50, 60));
    }
}
