/*
 * Leaves the edit screen without writing anything. It plays the slide animations on the edit and
 * main panels, shows the main panel, hides the edit and save panels, and deletes the shared
 * MainActivity.photoFile.
 */
package com.midevex.camerafx;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class PhotoSaveClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	PhotoSaveClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
	public final void onClick(View view) {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up);
		activity.editPanel.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up1);
		activity.panel.startAnimation(animation);
		
		activity.panel.setVisibility(View.VISIBLE);
		activity.editPanel.setVisibility(View.GONE);
		activity.savePanel.setVisibility(View.GONE);
		
		MainActivity.photoFile.delete();
    }
}
