package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// A loading view over the whole content of an activity: the animation with the words under it.
public class LoadingDialog {
    public AnimationDrawable animation;
    // Colour of the overlay
    public int backgroundColor;
    // True lets touches reach the screen under the overlay
    public boolean enable;
    // True lets a tap on the overlay dismiss it
    public boolean enableCancel;
    public String words;
    public String wordsColor;
    // The view it is attached to, and whether it is attached now
    public ViewGroup host;
    public boolean added;
    private LinearLayout overlay;

    public void show(Activity activity) {
        overlay = new LinearLayout(activity);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(backgroundColor);
        ImageView image = new ImageView(activity);
        image.setImageDrawable(animation);
        overlay.addView(image);
        TextView text = new TextView(activity);
        text.setText(words);
        text.setTextColor(Color.parseColor(wordsColor));
        overlay.addView(text);
        if (enableCancel) {
            overlay.setOnClickListener(v -> dismiss(true));
        }
        overlay.setClickable(!enable || enableCancel);
        host = activity.findViewById(android.R.id.content);
        host.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        added = true;
        animation.start();
    }

    // Takes the overlay off, fading it out first when animated
    public void dismiss(boolean animated) {
        if (added) {
            added = false;
            animation.stop();
            ViewGroup parent = host;
            LinearLayout view = overlay;
            if (animated) {
                view.animate().alpha(0).withEndAction(() -> parent.removeView(view));
            } else {
                parent.removeView(view);
            }
        }
    }
}
