package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A loading view laid over the whole content of an activity: the animation with words under it.
 */
public class LoadingDialog {
    public AnimationDrawable animation;

    // Colour of the overlay
    public int visibility;

    // True lets touches reach the screen under the overlay
    public boolean enable;

    // True lets a tap on the overlay dismiss it
    public boolean enableCancel;

    public String words;

    public String wordsColor;

    // The view it is attached to, and whether it is attached now
    public ViewGroup host;

    public boolean added;

    private View overlay;

    public void show(Activity activity) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(visibility);
        ImageView image = new ImageView(activity);
        image.setImageDrawable(animation);
        box.addView(image);
        TextView text = new TextView(activity);
        text.setText(words);
        text.setTextColor(Color.parseColor(wordsColor));
        box.addView(text);
        if (enableCancel) {
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss(true);
                }
            });
        }
        box.setClickable(!enable || enableCancel);

        host = (ViewGroup) activity.findViewById(android.R.id.content);
        host.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = box;
        added = true;
        animation.start();
    }

    // Takes the overlay off, fading it out first when animated
    public void dismiss(boolean animated) {
        if (!added) {
            return;
        }
        added = false;
        animation.stop();
        final View view = overlay;
        final ViewGroup parent = host;
        Runnable remove = new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        };
        if (animated) {
            view.animate().alpha(0).withEndAction(remove);
        } else {
            remove.run();
        }
    }
}
