/*
 * Dismisses the exit dialog first and then finishes the activity, closing the screen.
 */
package com.midevex.camerafx;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
public final void onClick(View view) {
		
		activity.exitDialog.dismiss();
		activity.finish();

    }

}
