/*
 * Tests capture, save, discard and the two setting dialogs on MainActivity under Robolectric.
 * Setup fires the surface callbacks by hand so CameraSurface opens its camera and starts the
 * preview. capture clicks toolbar cell 3, reports focus success on the shadow camera and drains
 * the main looper so the picture callbacks run, then returns where the JPEG is expected. Later
 * tests press the save (button1) or discard (button2) buttons and check the panels and the
 * CameraFx folder.
 */
package com.midevex.camerafx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
	MainActivity activity;
	Camera camera;

	@Before
	public void startWithSurface() {
		// Mounted storage lets the activity write photos under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The device creates the preview surface.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.cameraSurface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			// Calls surfaceCreated on every registered callback, CameraSurface included, which
			// opens the camera.
			callback.surfaceCreated(holder);
		}
		// Triggers surfaceChanged, which starts the preview that the first test checks.
		holder.emitSurfaceChanged(0, 640, 480);
		// Kept here because the field becomes null if the surface is destroyed.
		camera = activity.cameraSurface.camera;
	}

	File capture() {
		StartTest.clickToolbarCell(activity, 3);
		// Focus success leads CameraSurface on to takePicture.
		shadowOf(camera).invokeAutoFocusCallback(true, camera);
		// Runs queued main-thread work so the picture is written before the file is checked.
		shadowOf(Looper.getMainLooper()).idle();
		return new File(Environment.getExternalStorageDirectory(), "filename.jpg");
	}

	void assertCameraPanelBack(File photo) {
		assertEquals(View.VISIBLE, activity.panel.getVisibility());
		assertEquals(View.GONE, activity.editPanel.getVisibility());
		assertEquals(View.GONE, activity.savePanel.getVisibility());
		// The temporary JPEG is gone once the camera panel is back.
		assertFalse(photo.exists());
	}

	@Test
	public void captureWritesPhotoAndShowsEditPanel() {
		assertTrue(shadowOf(camera).isPreviewing());
		File photo = capture();

		assertTrue(photo.exists());
		assertEquals(View.GONE, activity.panel.getVisibility());
		assertEquals(View.VISIBLE, activity.editPanel.getVisibility());
		assertEquals(View.VISIBLE, activity.savePanel.getVisibility());
		assertTrue(shadowOf(camera).isPreviewing());
		assertTrue(activity.findViewById(R.id.button1).hasOnClickListeners());
		assertTrue(activity.findViewById(R.id.button2).hasOnClickListeners());
	}

	@Test
	public void saveWritesPngAndReturnsToCamera() throws Exception {
		File photo = capture();
		activity.findViewById(R.id.button1).performClick();

		File[] saved = new File(Environment.getExternalStorageDirectory(), "CameraFx").listFiles();
		// Exactly one PNG, named IMG_, eight digits, underscore, six digits.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.png"));
		byte[] magic = new byte[4];
		try (FileInputStream in = new FileInputStream(saved[0])) {
			assertEquals(4, in.read(magic));
		}
		// The first four bytes of the PNG file signature.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, magic);
		assertCameraPanelBack(photo);
	}

	@Test
	public void saveThatCannotWriteKeepsPhotoAndEditPanel() throws Exception {
		File photo = capture();
		// A file where the CameraFx folder should be, so the PNG cannot be opened.
		new File(Environment.getExternalStorageDirectory(), "CameraFx").createNewFile();
		activity.findViewById(R.id.button1).performClick();

		// A failed save leaves both the photo and the edit panel in place.
		assertTrue(photo.exists());
		assertEquals(View.VISIBLE, activity.editPanel.getVisibility());
		assertEquals(View.VISIBLE, activity.savePanel.getVisibility());
	}

	@Test
	public void discardWritesNothingAndReturnsToCamera() {
		File photo = capture();
		activity.findViewById(R.id.button2).performClick();

		// Discarding never creates the output folder.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "CameraFx").exists());
		assertCameraPanelBack(photo);
	}

	void assertChoiceSetsParameter(int cell, String valuesKey, String key, String title) {
		Camera.Parameters parameters = camera.getParameters();
		// Raw keys make the camera report three values with daylight current, so the dialog should
		// check position 1.
		parameters.set(valuesKey, "auto,daylight,sepia");
		parameters.set(key, "daylight");
		camera.setParameters(parameters);

		StartTest.clickToolbarCell(activity, cell);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"auto", "daylight", "sepia"}, shadowOf(dialog).getItems());
		assertEquals(1, dialog.getListView().getCheckedItemPosition());

		// Choosing position 2 must set sepia and close the dialog.
		shadowOf(dialog).clickOnItem(2);
		assertEquals("sepia", camera.getParameters().get(key));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void colourEffectChoiceSetsCameraEffect() {
		// Cell 4 is the colour effect button.
		assertChoiceSetsParameter(4, "effect-values", "effect", activity.getString(R.string.color_effect));
	}

	@Test
	public void whiteBalanceChoiceSetsCameraWhiteBalance() {
		// Cell 5 is the white balance button.
		assertChoiceSetsParameter(5, "whitebalance-values", "whitebalance", activity.getString(R.string.white_balance));
	}
}
