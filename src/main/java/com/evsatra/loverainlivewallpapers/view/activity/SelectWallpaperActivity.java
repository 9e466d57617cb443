/*
 * Shows the locally stored wallpapers in a two-column grid. The list is placed in the shared
 * WallpaperConfig and handed to WallpaperAdapter, and selections go to a WallpaperSelectListener
 * that holds this activity. Every return to the screen tells the adapter's observers to refresh.
 */
package com.evsatra.loverainlivewallpapers.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evsatra.loverainlivewallpapers.R;

import java.util.List;

import unnamed.AdController;
import unnamed.BannerAds;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperConfig;
import unnamed.WallpaperSelectListener;
import unnamed.WallpaperStorage;

public class SelectWallpaperActivity extends BaseActivity {
    // Adapter to display wallpapers list
    public WallpaperAdapter adapter;

    // Wallpapers list
    public RecyclerView wallpaperList;

    @Override
    public void onResume() {
        super.onResume();
        // initViews runs from onCreate, so adapter is already assigned by the time onResume first
        // runs.
        adapter.observable.notifyChanged();
    }

    @Override
    public int getLayoutResource() {
        // View resource
        return R.layout.activity_select_wallpapers;
    }

    @Override
    public void initViews() {
        AdController.getInstance().showAd(50);

        // Wallpapers list
        wallpaperList = findViewById(R.id.rcv_list_wallpaper);
        GridLayoutManager layoutManager = new GridLayoutManager(SelectWallpaperActivity.this, 2);
        wallpaperList.setLayoutManager(layoutManager);

        // Get list wallpaper
        WallpaperConfig config = WallpaperConfig.getInstance();
        // This clears the old list object before the field is replaced, so anything still holding
        // that object sees it empty. The adapter receives the same new list object that the config
        // holds.
        config.wallpapers.clear();
        config.wallpapers = WallpaperStorage.getInstance().listWallpapers();
        List<String> wallpapers = config.wallpapers;

        // Init adapter
        adapter = new WallpaperAdapter(wallpapers);

        // Handle item select listener
        adapter.listener = new WallpaperSelectListener(this);

        // Set adapter for list
        wallpaperList.setAdapter(adapter);

        // Load and display banner on top
        if (BannerAds.instance == null) {
            BannerAds.instance = new BannerAds();
        }
        View adView = BannerAds.instance.createBanner(this, BannerAds.Size.BANNER, "YOUR_SELECT_BANNER_AD_UNIT_ID");
        ((LinearLayout) findViewById(R.id.ln_ads)).addView(adView);
    }
}
