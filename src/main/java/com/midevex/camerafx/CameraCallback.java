/*
 * Declares the callbacks to which CameraSurface's listener classes forward shutter, raw picture,
 * JPEG picture and preview-frame events.
 */
package com.midevex.camerafx;

import android.hardware.Camera;

public interface CameraCallback {
	void onShutter();
	void onRawPictureTaken(final byte[] image, final Camera camera);
	void onJpegPictureTaken(final byte[] image, final Camera camera);
	void onPreviewFrame(final byte[] image, final Camera camera);
}
