/*
 * Passes a colour chosen on the wheel to the dialog's listener first, and then dismisses the
 * dialog.
 */
package com.midevex.camerafx;

final class ColorPickerDialogListener implements ColorChangeListener {
	final ColorPickerDialog dialog;
    ColorPickerDialogListener(ColorPickerDialog dialog) {
    	this.dialog = dialog;
    }

    public final void colorChanged(int color) {
    	dialog.colorListener.colorChanged(color);
    	dialog.dismiss();
    }
}
