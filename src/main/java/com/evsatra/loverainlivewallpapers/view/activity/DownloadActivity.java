/*
 * Screen that lists wallpapers from a remote store and downloads the chosen one. initViews shows a
 * loading dialog, builds a shared Retrofit client on first use, and queues the wallpaper request
 * with a WallpapersCallback that holds this activity. The static helpers take the activity as an
 * argument and set or read its wallpapers, items, adapter and selectedIndex. startDownload passes
 * the selected item's URL and index to ImageDownloadTask. That task saves the file off the UI
 * thread, then marks the item, refreshes the adapter and hides the loading dialog on the UI
 * thread.
 */
package com.evsatra.loverainlivewallpapers.view.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evsatra.loverainlivewallpapers.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AdController;
import unnamed.ApiClientHolder;
import unnamed.BannerAds;
import unnamed.DefaultConverterFactory;
import unnamed.DownloadAdapter;
import unnamed.DownloadItem;
import unnamed.LoadingDialog;
import unnamed.PlatformSupport;
import unnamed.Preconditions;
import unnamed.RequestInterceptor;
import unnamed.StoreWallpaper;
import unnamed.WallpaperApiService;
import unnamed.WallpaperStorage;
import unnamed.WallpapersCallback;

public class DownloadActivity extends BaseActivity {
    // Loading view
    public LoadingDialog loadingView;

    // List wallpaper in store
    public List<StoreWallpaper> wallpapers;

    // List wallpapers display
    public List<DownloadItem> items;

    // Adapter for displaying wallpapers list
    public DownloadAdapter adapter;

    // Selected wallpaper's index
    public int selectedIndex;

    // Wallpapers list
    public RecyclerView wallpaperList;

    // AsyncTask download image
    private class ImageDownloadTask extends AsyncTask<String, Void, Void> {

        // Position of the downloaded item
        public int position;

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * thread's writes visible to the UI thread.
         */
        public boolean success;

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is on screen before the
            // download begins.
            showLoading();
        }

        @Override
        public Void doInBackground(String... params) {
            // Start time
            long start = System.currentTimeMillis();

            // Position
            position = Integer.parseInt(params[1]);

            // Split link string
            String[] temp = params[0].split("[/]");

            // Save location
            String savedPath = WallpaperStorage.storageDir + "/" + temp[temp.length - 1];

            // Download
            success = WallpaperStorage.getInstance().download(params[0], savedPath);

            // End time
            long end = System.currentTimeMillis();

            // Duration in ms
            long duration = end - start;

            // If duration <3000
            if (duration < 3000) {
                // This does not top the wait up to 3 s: a 1200 ms download is followed by a full
                // 3000 ms sleep, about 4200 ms in all. Downloads that take 3000 ms or more skip
                // the sleep.
                try {
                    // Pause this thread for 3000 ms
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    // An interrupt only logs, and the task still finishes and reports the stored
                    // success flag.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // position came from the task's own parameters, so the flag is set on the item that
            // was downloaded even if selectedIndex has changed since.
            if (success) {
                Toast.makeText(DownloadActivity.this, R.string.download_success, Toast.LENGTH_SHORT).show();

                // Mark item as downloaded
                items.get(position).downloaded = true;

                // Called after the flag is set, so the adapter sees the changed item.
                adapter.refresh();
            } else {
                Toast.makeText(DownloadActivity.this, R.string.download_not_success, Toast.LENGTH_SHORT).show();
            }
            // Both outcomes dismiss the dialog and then call showAd.
            hideLoading(DownloadActivity.this);

            AdController.getInstance().showAd(70);
        }
    }


    // Show loading view
    public final void showLoading() {
        // The dialog is created once and reused. Its animation, background and cancel settings are
        // set only here, on first use.
        if (loadingView == null) {
            loadingView = new LoadingDialog();
            loadingView.animation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_image);
            loadingView.backgroundColor = Color.parseColor("#AAFFFFFF");
            loadingView.enable = false;
            loadingView.enableCancel = false;
        }

        // The words are reset on every call. Before setWallpapers has stored a list they are the
        // generic loading text; after that, they are the label of a random wallpaper, with the
        // index drawn from 0 to size-1.
        loadingView.words = wallpapers == null ? getString(R.string.loading) : wallpapers.get(new Random().nextInt(wallpapers.size())).label;
        loadingView.wordsColor = "#000000";
        // Show only if it is not attached yet
        if (!(loadingView.host != null && loadingView.added)) {
            loadingView.show(this);
        }
    }

    /**
     * Needs items set through setItems and selectedIndex set through setSelectedIndex first. The
     * index travels as a string and is parsed back in doInBackground.
     */
    public final void startDownload() {
        // begin download
        new ImageDownloadTask().execute(items.get(selectedIndex).downloadUrl, String.valueOf(selectedIndex));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_download_wallpapers;
    }

    @Override
    public void initViews() {
        AdController.getInstance().showAd(50);

        // Wallpapers list
        wallpaperList = findViewById(R.id.rcv_list_wallpapers);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(DownloadActivity.this, 2);
        wallpaperList.setLayoutManager(layoutManager);

        // Shown before the request is queued. hideLoading is the shown way to dismiss it.
        showLoading();

        // Get list wallpaper from server
        // Build the API client once
        if (ApiClientHolder.client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.interceptors().add(new RequestInterceptor());
            PlatformSupport platform = PlatformSupport.current;
            List<CallAdapter.Factory> platformCallAdapters = new ArrayList<>();
            List<Converter.Factory> converterFactories = new ArrayList<>();
            converterFactories.add(new DefaultConverterFactory());
            // HttpUrl.parse returns null for text it cannot parse, and that case is turned into an
            // IllegalArgumentException.
            Preconditions.checkNotNull("http://api.wallpaper-store.example/", "baseUrl == null");
            HttpUrl baseUrl;
            baseUrl = HttpUrl.parse("http://api.wallpaper-store.example/");
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: " + "http://api.wallpaper-store.example/");
            }
            Preconditions.checkNotNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();
            GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);
            Preconditions.checkNotNull(gsonFactory, "factory == null");
            // Retrofit tries converter factories in the order they were added, so
            // DefaultConverterFactory gets the first chance and Gson comes second.
            converterFactories.add(gsonFactory);
            OkHttpClient okClient = builder.build();
            Preconditions.checkNotNull(okClient, "client == null");
            Preconditions.checkNotNull(okClient, "factory == null");
            // The same executor is handed to the call adapter factory and to the builder, so
            // responses are delivered through it.
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>(platformCallAdapters);
            callAdapterFactories.add(platform.defaultCallAdapterFactory(callbackExecutor));
            // With validateEagerly false, service methods are checked on first use rather than
            // when create is called.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(okClient).baseUrl(baseUrl).callbackExecutor(callbackExecutor).validateEagerly(false);
            converterFactories.forEach(retrofitBuilder::addConverterFactory);
            callAdapterFactories.forEach(retrofitBuilder::addCallAdapterFactory);
            ApiClientHolder.client = retrofitBuilder.build();
        }

        // A device language of "vi" requests "vn", and every other language requests "en". The
        // response reaches WallpapersCallback asynchronously.
        ApiClientHolder.client.create(WallpaperApiService.class).getWallpapers(Locale.getDefault().getLanguage().equals("vi") ? "vn" : "en").enqueue(new WallpapersCallback(this));

        // Load and display banner on top
        if (BannerAds.instance == null) {
            // One BannerAds object is shared across screens, and each screen asks it for its own
            // banner view.
            BannerAds.instance = new BannerAds();
        }
        View adView = BannerAds.instance.createBanner(this, BannerAds.Size.BANNER, "YOUR_DOWNLOAD_BANNER_AD_UNIT_ID");
        ((LinearLayout) findViewById(R.id.ln_ads)).addView(adView);
    }

    // Hide loading view
    public static void hideLoading(DownloadActivity activity) {
        // Does nothing if showLoading has never run, because the dialog is only created there.
        LoadingDialog loadingView = activity.loadingView;
        if (loadingView != null) {
            loadingView.dismiss(false);
        }
    }

    // Trigger show loading view
    public static void triggerShowLoading(DownloadActivity activity) {
        activity.showLoading();
    }

    // Trigger download
    public static void triggerDownload(DownloadActivity activity) {
        activity.startDownload();
    }

    //set downloading item
    public static int setSelectedIndex(DownloadActivity activity, int selectedIndex) {
        // Each setter stores the value and returns it.
        activity.selectedIndex = selectedIndex;
        return activity.selectedIndex;
    }

    // Set list wallpapers from server
    public static List setWallpapers(DownloadActivity activity, List newWallpapers) {
        // The list types are raw, so the lists must hold StoreWallpaper and DownloadItem objects.
        // showLoading reads .label from wallpapers and startDownload reads downloadUrl from items.
        activity.wallpapers = newWallpapers;
        return activity.wallpapers;
    }

    // Set list wallpapers to download
    public static List setItems(DownloadActivity activity, List newItems) {
        activity.items = newItems;
        return activity.items;
    }

    //Get recycleView
    public static RecyclerView getRecyclerView(DownloadActivity activity) {
        return activity.wallpaperList;
    }

    //Get adapter
    public static DownloadAdapter getAdapter(DownloadActivity activity) {
        return activity.adapter;
    }

    //Set adapter
    public static DownloadAdapter setAdapter(DownloadActivity activity, DownloadAdapter newAdapter) {
        activity.adapter = newAdapter;
        return activity.adapter;
    }

    //Get list wallpapers download
    public static List getItems(DownloadActivity activity) {
        return activity.items;
    }
}
