/*
 * Clears the activity's drawing layer on click, which erases every finished stroke.
 */
package com.midevex.camerafx;

import android.view.View;

final class EffectsClickListener implements View.OnClickListener {
final MainActivity activity;
	
	EffectsClickListener(MainActivity activity) {
        this.activity = activity;
    }
	public final void onClick(View view) {
        activity.drawView.clear();
    }
}
