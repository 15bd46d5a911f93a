/*
 * Takes the picture once auto-focus completes, whether or not focusing succeeded, by calling
 * takePicture on the given surface.
 */
package com.midevex.camerafx;

import android.hardware.Camera;

final class AutoFocusCallbackListener implements Camera.AutoFocusCallback {
    final CameraSurface surface;

    AutoFocusCallbackListener(final CameraSurface surface) {
        this.surface = surface;
    }

    public final void onAutoFocus(final boolean success, final Camera camera) {
        surface.takePicture();
    }
}
