/*
 * Stores the tapped path in the shared WallpaperConfig and saves it under KEY_PICKED_WALLPAPER,
 * then notifies the activity's adapter so rows redraw their selection.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.evsatra.loverainlivewallpapers.view.activity.SelectWallpaperActivity;

// Makes a tapped picture the one the wallpaper draws, kept across restarts
public class WallpaperSelectListener {
    private final SelectWallpaperActivity activity;

    public WallpaperSelectListener(SelectWallpaperActivity activity) {
        this.activity = activity;
    }

    public void onSelect(String path) {
        // The shared config changes at once, so the running wallpaper decodes and draws the new
        // picture on its next frame.
        WallpaperConfig.getInstance().pickedWallpaper = path;
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(WallpaperConfig.KEY_PICKED_WALLPAPER, path).apply();
        activity.adapter.observable.notifyChanged();
    }
}
