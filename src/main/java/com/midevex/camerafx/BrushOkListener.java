/*
 * Handles the brush dialog's button by dismissing the dialog. Nothing is stored here; the seek bar
 * listener saves the width.
 */
package com.midevex.camerafx;

import android.content.DialogInterface;

final class BrushOkListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	BrushOkListener(MainActivity activity) {
        this.activity = activity;
    }
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
    }
}
