/*
 * Dialog whose content is a ColorWheelView. A colour picked on the wheel goes to the listener
 * passed to the constructor, after which the dialog closes.
 */
package com.midevex.camerafx;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class ColorPickerDialog extends Dialog {
	/**
	 * Static and overwritten by each new dialog. ColorWheelView derives its geometry from
	 * wheelSize when that class is first loaded.
	 */
	public static int wheelSize;
	public static int indicatorSize;
	
	ColorChangeListener        colorListener;
    private int                initialColor;

    public ColorPickerDialog(Context context, ColorChangeListener listener, int wheelWidth, int indicatorWidth, int color) {
        super(context);

        colorListener = listener;
        initialColor = color;
        wheelSize = wheelWidth;
        indicatorSize = indicatorWidth;
    }

    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ColorPickerDialogListener listener = new ColorPickerDialogListener(this);
        setContentView(new ColorWheelView(getContext(), listener, initialColor));
        setTitle("Pick a Color");
        
    }
}
