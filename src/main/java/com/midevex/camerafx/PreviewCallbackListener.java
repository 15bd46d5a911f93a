/*
 * Forwards each preview frame, unchanged, to the surface's CameraCallback. Nothing happens when
 * the surface has no callback set.
 */
package com.midevex.camerafx;

import android.hardware.Camera;

final class PreviewCallbackListener implements Camera.PreviewCallback {
    final CameraSurface surface;

    PreviewCallbackListener(final CameraSurface surface) {
        this.surface = surface;
    }

    public final void onPreviewFrame(final byte[] image, final Camera camera) {
        if (surface.callback != null) {
        	surface.callback.onPreviewFrame(image, camera);
        }
    }
}
