package com.midevex.camerafx;

import android.hardware.Camera;

/**
 * Receives camera events relayed by CameraSurface's listeners; each listener skips the call while
 * no callback is set.
 */
public interface CameraCallback {
	abstract void onShutter();
	abstract void onRawPictureTaken(final byte[] image, final Camera camera);
	abstract void onJpegPictureTaken(final byte[] image, final Camera camera);
	abstract void onPreviewFrame(final byte[] image, final Camera camera);
}
