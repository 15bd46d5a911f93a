/*
 * Closes the exit dialog on click and leaves the activity running.
 */
package com.midevex.camerafx;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }
	public final void onClick(View view) {
		activity.exitDialog.dismiss();

    }

}
