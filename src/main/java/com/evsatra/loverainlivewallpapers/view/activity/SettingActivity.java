/*
 * Settings screen built from R.xml.prefs, with a single listener for the rain on/off switch and
 * the speed and amount lists. Each change is written straight into the WallpaperConfig singleton,
 * so it takes effect without a restart. The list values arrive as strings, are parsed to int, and
 * are mapped back to their display entry for the summary.
 */
package com.evsatra.loverainlivewallpapers.view.activity;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;

import com.evsatra.loverainlivewallpapers.R;

import unnamed.AdController;
import unnamed.RainDrop;
import unnamed.WallpaperConfig;


public class SettingActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    // Enable rain setting
    public SwitchPreference enableRainPreference;

    // Rain speed setting
    public ListPreference rainSpeedPreference;

    // Rain amount setting
    public ListPreference rainAmountPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Display preferences xml
        addPreferencesFromResource(R.xml.prefs);

        AdController.getInstance().showAd(50);

        // Initialize enable rain animation setting
        enableRainPreference = (SwitchPreference) getPreferenceScreen().findPreference(getString(R.string.key_enable_rain));
        enableRainPreference.setOnPreferenceChangeListener(this);

        // Initialize rain speed setting
        rainSpeedPreference = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.key_rain_speech));
        // Shows the saved choice when the screen opens. After that, the summary changes only in
        // onPreferenceChange.
        rainSpeedPreference.setSummary(rainSpeedPreference.getEntry());
        rainSpeedPreference.setOnPreferenceChangeListener(this);

        // Initialize rain amount setting
        rainAmountPreference = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.key_rain_amount));
        rainAmountPreference.setSummary(rainAmountPreference.getEntry());
        rainAmountPreference.setOnPreferenceChangeListener(this);
    }


    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Compared by identity with the objects kept in onCreate.
        if (preference == enableRainPreference) {
            // On/off rain animation
            boolean enable = (boolean) newValue;

            WallpaperConfig.getInstance().rainEnabled = enable;
        } else if (preference == rainSpeedPreference) {
            // Change rain speed
            int speed = Integer.parseInt((String) newValue);
            // The new value is not yet stored while this listener runs, so getEntry would still
            // return the old choice. The summary is looked up from newValue instead.
            rainSpeedPreference.setSummary(rainSpeedPreference.getEntries()[indexOf(rainSpeedPreference.getEntryValues(), String.valueOf(speed))]);

            WallpaperConfig config = WallpaperConfig.getInstance();
            config.rainSpeed = speed;
            // Apply the new speed to every existing drop
            for (RainDrop drop : config.drops) {
                drop.speed = speed;
            }
        } else if (preference == rainAmountPreference) {
            // Change rain amount
            int amount = Integer.parseInt((String) newValue);
            rainAmountPreference.setSummary(rainAmountPreference.getEntries()[indexOf(rainAmountPreference.getEntryValues(), String.valueOf(amount))]);

            WallpaperConfig config = WallpaperConfig.getInstance();
            config.rainAmount = amount;
            config.refreshDrops();
        }
        // Returning true lets the preference save the new value.
        return true;
    }


    // Find index of selected element
    public final int indexOf(CharSequence[] array, CharSequence value) {
        // Linear search that returns 0 when nothing matches, so the summary falls back to the
        // first entry.
        for (int i = 0; i < array.length; i++) {
            if (value.equals(array[i])) {
                return i;
            }
        }
        return 0;
    }
}
