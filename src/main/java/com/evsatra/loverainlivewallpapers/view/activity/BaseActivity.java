/*
 * Gives every screen built on it a fade animation when it starts another activity or finishes. It
 * also makes onCreate a template: the subclass supplies a layout id, and initViews runs only after
 * that layout is set.
 */
package com.evsatra.loverainlivewallpapers.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evsatra.loverainlivewallpapers.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subclass that returns -1 skips both setContentView and initViews, so it has to build
        // its own UI.
        if (getLayoutResource() == -1) return;

        setContentView(getLayoutResource());

        // Init views
        initViews();
    }

    public abstract int getLayoutResource();

    public abstract void initViews();
}
