package com.evsatra.loverainlivewallpapers;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Holds process-wide state. instance stays null until onCreate runs, so code that reads it must
 * run after the application has been created.
 */
public class MyApplication extends Application {
	// Set true if the device has back key
	public boolean hasBackKey;

	// Singleton instance
	public static MyApplication instance;

    // Check if device connect to the Internet
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network type may be missing on the device (e.g. no mobile radio)
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean mobileNetwork = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiNetwork = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        // A network that is still connecting counts as available, so true does not mean requests
        // will already succeed.
        return wifiNetwork || mobileNetwork;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// Check back key
		hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
	}
}
