/*
 * Starts a capture on the activity's camera surface when the capture button is clicked.
 */
package com.midevex.camerafx;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	CaptureClickListener(MainActivity activity) {
        this.activity = activity;
    }
	public final void onClick(View view) {
		activity.cameraSurface.startTakePicture();
    }
}
