package com.midevex.camerafx;

/**
 * Called with the colour picked on the wheel. ColorPickerDialogListener forwards it and closes the
 * dialog.
 */
public interface ColorChangeListener {
    public abstract void colorChanged(int color);
}
