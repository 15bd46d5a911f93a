/*
 * Opens the colour wheel dialog, with the activity as the receiver of the picked colour. Screen
 * width and height are passed as the size arguments, and the current paint colour is the starting
 * colour.
 */
package com.midevex.camerafx;

import android.view.View;

final class ColorPickerClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	ColorPickerClickListener(MainActivity activity) {
        this.activity = activity;
    }

	public final void onClick(View view) {
		ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity, activity, activity.screenWidth, 
				activity.screenHeight, activity.paint.getColor());
		
		colorPickerDialog.show();
	}
}
