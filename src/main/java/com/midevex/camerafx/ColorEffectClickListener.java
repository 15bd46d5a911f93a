/*
 * Applies a colour effect chosen in a list dialog by passing the clicked item's index straight to
 * the camera surface, then closes the dialog.
 */
package com.midevex.camerafx;

import android.content.DialogInterface;

final class ColorEffectClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	ColorEffectClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.cameraSurface.setColorEffect(which);
        dialog.dismiss();
    }
}
