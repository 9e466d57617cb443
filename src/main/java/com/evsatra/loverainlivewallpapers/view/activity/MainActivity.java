/*
 * Home screen: five buttons share one onClick, which opens the wallpaper picker, the settings, the
 * download screen, the system live-wallpaper chooser or the store page. The download and store
 * actions first check the network with MyApplication.isNetworkAvailable. Screens opened here go
 * through BaseActivity.startActivity, so they get the fade transition.
 */
package com.evsatra.loverainlivewallpapers.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evsatra.loverainlivewallpapers.MyApplication;
import com.evsatra.loverainlivewallpapers.R;
import com.evsatra.loverainlivewallpapers.view.service.RainWallpaperService;

import unnamed.AdController;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Initialize buttons
        findViewById(R.id.btn_set_wallpaper).setOnClickListener(this);
        findViewById(R.id.btn_select_wallpaper).setOnClickListener(this);
        findViewById(R.id.btn_advance_setting).setOnClickListener(this);
        findViewById(R.id.btn_download_more).setOnClickListener(this);
        findViewById(R.id.btn_rating).setOnClickListener(this);

        // Display app version
        TextView appVersion = findViewById(R.id.publisher_and_version);
        String publisher = getString(R.string.app_author);
        String version = "1.0.5";
        // Replaces the literal tokens {publisher} and {version} in the resource text. For example,
        // "{publisher} v{version}" would become the author string followed by " v1.0.5".
        appVersion.setText(getString(R.string.publisher_and_version).replace("{publisher}", publisher).replace("{version}", version));

        AdController adController = AdController.getInstance();
        // The application context and the ad unit are set on the shared controller before load is
        // called.
        adController.context = MyApplication.instance;
        adController.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdController.getInstance().load();
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Clicks on any view id not listed fall through, and nothing happens.
        switch (v.getId()) {
            case R.id.btn_select_wallpaper:
                // Go to wallpapers choose screen
                i = new Intent();
                i.setClass(this, SelectWallpaperActivity.class);
                startActivity(i);
                break;

            case R.id.btn_advance_setting:
                // Go to advanced screen
                i = new Intent();
                i.setClass(this, SettingActivity.class);
                startActivity(i);
                break;

            case R.id.btn_set_wallpaper:
                // Request set live wallpaper
                i = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                // Opens the system chooser with RainWallpaperService already selected as the live
                // wallpaper.
                i.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, RainWallpaperService.class));
                startActivity(i);
                break;

            case R.id.btn_download_more:
                // Check if network available to download more wallpapers
                if (!MyApplication.instance.isNetworkAvailable()) {
                    Toast.makeText(this, getString(R.string.confirm_error_no_internet), Toast.LENGTH_LONG).show();
                    return;
                }

                // Download more wallpapers
                i = new Intent();
                i.setClass(this, DownloadActivity.class);
                startActivity(i);
                break;

            case R.id.btn_rating:
                // Check if network available to open the store page
                if (!MyApplication.instance.isNetworkAvailable()) {
                    Toast.makeText(this, getString(R.string.confirm_error_no_internet), Toast.LENGTH_LONG).show();
                    return;
                }

                i = new Intent(Intent.ACTION_VIEW);
                // The market: scheme with this app's package name opens its listing in a store
                // app.
                i.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);
                break;
        }
    }
}
