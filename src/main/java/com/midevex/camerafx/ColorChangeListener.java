/*
 * Receives a picked colour as a packed ARGB int.
 */
package com.midevex.camerafx;

public interface ColorChangeListener {
    void colorChanged(int color);
}
