/*
 * Forwards the camera's JPEG data, unchanged, to the surface's CameraCallback. Nothing happens
 * when no callback is set on the surface.
 */
package com.midevex.camerafx;

import android.hardware.Camera;

final class JpegPictureCallbackListener implements Camera.PictureCallback {
    final CameraSurface surface;

    JpegPictureCallbackListener(final CameraSurface surface) {
        this.surface = surface;
    }

    public final void onPictureTaken(final byte[] image, final Camera camera) {
        if (surface.callback != null) {
        	surface.callback.onJpegPictureTaken(image, camera);
        }
    }
}
