/*
 * Robolectric tests of the picture picker. Stored files appear as rows, and a tap saves the pick
 * in both WallpaperConfig and preferences. After a pause and resume, only the picked row is
 * selected, and an empty folder gives zero rows.
 */
package com.evsatra.loverainlivewallpapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.evsatra.loverainlivewallpapers.view.activity.SelectWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.WallpaperConfig;
import unnamed.WallpaperStorage;

@RunWith(RobolectricTestRunner.class)
public class SelectWallpaperActivityTest {

    @Test
    public void listsStoredPicturesAndKeepsThePickedOne() throws Exception {
        // Called first so that storageDir is set and the folder exists before files are created in
        // it.
        WallpaperStorage.getInstance();
        new File(WallpaperStorage.storageDir, "a.png").createNewFile();
        File second = new File(WallpaperStorage.storageDir, "b.png");
        second.createNewFile();
        ActivityController<SelectWallpaperActivity> controller = Robolectric.buildActivity(SelectWallpaperActivity.class).setup();
        RecyclerView list = controller.get().wallpaperList;
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals(second.getPath(), WallpaperConfig.getInstance().pickedWallpaper);
        assertEquals(second.getPath(), PreferenceManager.getDefaultSharedPreferences(controller.get()).getString(WallpaperConfig.KEY_PICKED_WALLPAPER, null));
        // The selection is checked only after a pause, a resume and an idle main looper.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(list.getChildAt(1).isSelected() && !list.getChildAt(0).isSelected());
    }

    @Test
    public void opensWithNoPictures() {
        // Nothing is stored in this test, so the adapter reports zero rows.
        assertEquals(0, Robolectric.setupActivity(SelectWallpaperActivity.class).adapter.getItemCount());
    }
}
