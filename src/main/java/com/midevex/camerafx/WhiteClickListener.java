package com.midevex.camerafx;

import android.view.View;

/**
 * Forwards the click to MainActivity.showWhiteBalanceDialog. The view argument is not used.
 */
final class WhiteClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	WhiteClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
	public final void onClick(View view) {
        MainActivity.showWhiteBalanceDialog(activity);
    }
}
