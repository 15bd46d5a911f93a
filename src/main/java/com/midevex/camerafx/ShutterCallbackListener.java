/*
 * Forwards the shutter moment to the surface's CameraCallback. Nothing happens when the surface
 * has no callback set.
 */
package com.midevex.camerafx;

import android.hardware.Camera;

final class ShutterCallbackListener implements Camera.ShutterCallback {
    final CameraSurface surface;

    ShutterCallbackListener(final CameraSurface surface) {
        this.surface = surface;
    }

    public final void onShutter() {
        if (surface.callback != null) {
        	surface.callback.onShutter();
        }
    }
}
