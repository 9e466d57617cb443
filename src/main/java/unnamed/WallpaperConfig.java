package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evsatra.loverainlivewallpapers.MyApplication;
import com.evsatra.loverainlivewallpapers.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * What the live wallpaper draws, shared by the screens and the wallpaper service. It starts from
 * the saved settings and picked picture.
 */
public class WallpaperConfig {
    // Preference key of the picked picture
    public static final String KEY_PICKED_WALLPAPER = "picked_wallpaper";
    private static WallpaperConfig instance;
    public List<String> wallpapers = new ArrayList<>();
    // Path of the picture drawn under the rain, null for none
    public String pickedWallpaper;
    public boolean rainEnabled;
    public int rainSpeed;
    public int rainAmount;
    public List<RainDrop> drops;

    public static synchronized WallpaperConfig getInstance() {
        if (instance == null) {
            instance = new WallpaperConfig(MyApplication.instance);
        }
        return instance;
    }

    private WallpaperConfig(Context context) {
        // Settings never changed take the defaults of the settings screen
        PreferenceManager.setDefaultValues(context, R.xml.prefs, false);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        rainEnabled = preferences.getBoolean(context.getString(R.string.key_enable_rain), true);
        rainSpeed = Integer.parseInt(preferences.getString(context.getString(R.string.key_rain_speech), null));
        rainAmount = Integer.parseInt(preferences.getString(context.getString(R.string.key_rain_amount), null));
        pickedWallpaper = preferences.getString(KEY_PICKED_WALLPAPER, null);
        refreshDrops();
    }

    // New drops, rainAmount of them at random places, falling at rainSpeed
    public void refreshDrops() {
        Random random = new Random();
        List<RainDrop> newDrops = new ArrayList<>();
        for (int i = 0; i < rainAmount; i++) {
            newDrops.add(new RainDrop(random.nextFloat(), random.nextFloat(), rainSpeed));
        }
        drops = newDrops;
    }
}
