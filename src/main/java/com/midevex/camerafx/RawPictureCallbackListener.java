/*
 * Forwards the camera's raw picture data, unchanged, to the surface's CameraCallback. Nothing
 * happens when no callback is set on the surface.
 */
package com.midevex.camerafx;

import android.hardware.Camera;

final class RawPictureCallbackListener implements Camera.PictureCallback {
    final CameraSurface surface;

    RawPictureCallbackListener(final CameraSurface surface) {
        this.surface = surface;
    }

    public final void onPictureTaken(final byte[] image, final Camera camera) {
        if (surface.callback != null) {
        	surface.callback.onRawPictureTaken(image, camera);
        }
    }
}
