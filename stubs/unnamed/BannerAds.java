package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

// Stand-in for the banner ad service: no network; a banner is a plain bar with the word "Ad".
public class BannerAds {
    public static BannerAds instance;

    public enum Size {
        BANNER
    }

    public View createBanner(Activity activity, Size size, String adUnitId) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        return banner;
    }
}
