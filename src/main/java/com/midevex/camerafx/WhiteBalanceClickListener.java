/*
 * Applies a white balance chosen in a list dialog by passing the clicked item's index directly to
 * the camera surface, then dismisses the dialog.
 */
package com.midevex.camerafx;

import android.content.DialogInterface;

final class WhiteBalanceClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	WhiteBalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.cameraSurface.setWhiteBalance(which);
        dialog.dismiss();
    }
}
