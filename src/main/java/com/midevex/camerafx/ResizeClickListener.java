package com.midevex.camerafx;

import android.view.View;

/**
 * Forwards the click to MainActivity.showBrushDialog. The clicked view is not used.
 */
final class ResizeClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	ResizeClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
	public final void onClick(View view) {
        activity.showBrushDialog();
    }
}
