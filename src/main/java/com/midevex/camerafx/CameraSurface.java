/*
 * Ties a Camera's life to this view's surface: surfaceCreated opens the camera and binds it to the
 * holder, surfaceChanged starts the preview, and surfaceDestroyed stops, detaches and releases it.
 * Every public method except the constructor and setCallback dereferences camera, so it works only
 * while the surface exists. A capture starts with autofocus, and the focus listener goes on to
 * takePicture. The colour effect and white balance accessors read a fresh Camera.Parameters on
 * each call and map settings to positions in the supported lists.
 */
package com.midevex.camerafx;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the device camera's preview. The camera is opened while the surface exists, and its
 * events go through the listeners to callback.
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Null until surfaceCreated runs and again after surfaceDestroyed; tests read it directly.
	 */
	Camera camera;
	/**
	 * Only stored here; the listeners are handed this view, not the callback itself.
	 */
	CameraCallback callback;

	public CameraSurface(Context context) {
		super(context);
		// Without this registration the three surface methods never run and the camera is never
		// opened.
		getHolder().addCallback(this);
	}

	public void setCallback(CameraCallback callback) {
		this.callback = callback;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		camera = Camera.open();
		// A failed binding is only logged; camera stays assigned, so later calls still reach the
		// open device.
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Runs after surfaceCreated and again on each size change; format and size are ignored,
		// and each call installs a new preview listener.
		startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Preview is stopped and the frame callback cleared before release, and the field is
		// nulled so the released device is not reused.
		camera.stopPreview();
		camera.setPreviewCallback(null);
		camera.release();
		camera = null;
	}

	public void startPreview() {
		// The frame listener is set before the preview starts so the first frame already reaches
		// it.
		camera.setPreviewCallback(new PreviewCallbackListener(this));
		camera.startPreview();
	}

	/**
	 * Focuses first; AutoFocusCallbackListener calls takePicture when focusing ends.
	 */
	public void startTakePicture() {
		camera.autoFocus(new AutoFocusCallbackListener(this));
	}

	public void takePicture() {
		camera.takePicture(new ShutterCallbackListener(this),
				new RawPictureCallbackListener(this),
				new JpegPictureCallbackListener(this));
	}

	public String[] getSupportedColorEffects() {
		// toArray with a zero-length array lets the list size the result; a camera without the
		// setting gives an empty array.
		return supported(camera.getParameters().getSupportedColorEffects()).toArray(new String[0]);
	}

	public String[] getSupportedWhiteBalances() {
		return supported(camera.getParameters().getSupportedWhiteBalance()).toArray(new String[0]);
	}

	public int getCurrentColorEffect() {
		Camera.Parameters parameters = camera.getParameters();
		// Gives -1 when the current value is not listed. With supported values auto, daylight,
		// sepia and current value daylight the result is 1.
		return supported(parameters.getSupportedColorEffects()).indexOf(parameters.getColorEffect());
	}

	public int getCurrentWhiteBalance() {
		Camera.Parameters parameters = camera.getParameters();
		return supported(parameters.getSupportedWhiteBalance()).indexOf(parameters.getWhiteBalance());
	}

	/**
	 * Sets the value at the given position of getSupportedColorEffects.
	 */
	public void setColorEffect(int index) {
		Camera.Parameters parameters = camera.getParameters();
		// index must lie inside the list returned here, or get throws.
		parameters.setColorEffect(parameters.getSupportedColorEffects().get(index));
		// Changes to the Parameters object only reach the camera when it is written back here.
		camera.setParameters(parameters);
	}

	public void setWhiteBalance(int index) {
		Camera.Parameters parameters = camera.getParameters();
		// Same position rule as setColorEffect, against the white balance list.
		parameters.setWhiteBalance(parameters.getSupportedWhiteBalance().get(index));
		camera.setParameters(parameters);
	}

	// A camera without the setting gives null: it then offers no values.
	private static List<String> supported(List<String> values) {
		// A non-null list is returned as is, so positions match those the camera reports.
		return values == null ? new ArrayList<String>() : values;
	}
}
