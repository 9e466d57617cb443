package unnamed;

import android.content.Context;

// Stand-in for the interstitial ad service: it reaches no network and shows no ad.
public class AdController {
    private static AdController instance;
    public Context context;
    public String adUnitId;
    // True once load has run with a context and an ad unit
    public boolean loaded;

    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public void load() {
        loaded = context != null && adUnitId != null;
    }

    // The real service shows the loaded ad on about percent of the calls
    public void showAd(int percent) {
    }
}
