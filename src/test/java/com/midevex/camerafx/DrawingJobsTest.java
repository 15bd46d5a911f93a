/*
 * Tests the drawing overlay, brush dialog and colour wheel with native graphics, so bitmap pixels
 * are real. touch sends one event and then renders a frame, so the view's own drawing code runs as
 * on a device. stroke draws a horizontal line from x 20 to 100 at row Y and returns the overlay
 * bitmap. stored reads the app's preferences, where -1 means nothing was saved. The pixel checks
 * measure stroke thickness from the stored width and colour.
 */
package com.midevex.camerafx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingJobsTest {
	static final int Y = 40;
	MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// Dispatches a touch, then draws a frame of the view as a device would.
	static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		// Drawing onto a throwaway bitmap runs onDraw; the assertions look at the view's own
		// mBitmap.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	// A horizontal stroke from x 20 to 100 at height Y.
	Bitmap stroke() {
		MyDrawView view = activity.drawView;
		touch(view, MotionEvent.ACTION_DOWN, 20, Y);
		touch(view, MotionEvent.ACTION_MOVE, 60, Y);
		touch(view, MotionEvent.ACTION_MOVE, 100, Y);
		touch(view, MotionEvent.ACTION_UP, 100, Y);
		return view.mBitmap;
	}

	int stored(String key) {
		return activity.getSharedPreferences("com.midevex.Camerafx", Context.MODE_PRIVATE).getInt(key, -1);
	}

	@Test
	public void strokeStaysInStoredColourAndWidth() {
		Bitmap bitmap = stroke();

		assertEquals(Color.WHITE, bitmap.getPixel(60, Y));
		assertEquals(Color.WHITE, bitmap.getPixel(60, Y + 3));
		// With the default width, pixels 3 rows below the line are painted and 6 rows below are
		// not, so the half-width lies between 3 and 6; x 110 lies past the line's end.
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(60, Y + 6));
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(110, Y));
	}

	@Test
	public void clearEmptiesOverlay() {
		Bitmap bitmap = stroke();
		StartTest.clickToolbarCell(activity, 1);

		// A fresh ARGB bitmap is fully transparent, so sameAs proves every stroke was erased.
		assertTrue(bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)));
		assertEquals(0, activity.drawView.strokeCount);
	}

	@Test
	public void brushDialogStoresWidthForNextStroke() {
		StartTest.clickToolbarCell(activity, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar seekBar = (SeekBar) shadowOf(dialog).getView();
		assertEquals(50, seekBar.getMax());
		// The slider runs 0 to 50 and opens at the stored default of 9.
		assertEquals(9, seekBar.getProgress());

		seekBar.setProgress(30);
		// The width is stored as the slider moves, before OK is pressed.
		assertEquals(30, stored("brushvalue"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the dialog's dismissal run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		Bitmap bitmap = stroke();
		assertEquals(Color.WHITE, bitmap.getPixel(60, Y + 13));
		// At width 30 the half-width falls between 13 and 17 rows.
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(60, Y + 17));
	}

	// The wheel is the window's content view.
	static View wheel(Window window) {
		// The first child of the content frame is the view set as content.
		return ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void colourDialogCommitsRingColourFromCentre() {
		StartTest.clickToolbarCell(activity, 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		View wheel = wheel(dialog.getWindow());
		int centre = wheel.getWidth() / 2;
		// 16 pixels above the wheel's bottom edge, on the ring. For a 200-pixel wheel, centre is
		// 100 and ringBottom is 184.
		float ringBottom = centre + centre - 16;

		touch(wheel, MotionEvent.ACTION_DOWN, centre, ringBottom);
		touch(wheel, MotionEvent.ACTION_MOVE, centre, centre);
		touch(wheel, MotionEvent.ACTION_UP, centre, centre);
		// A press that starts on the ring and is released on the centre commits nothing and leaves
		// the dialog open.
		assertEquals(-1, stored("colorvalue"));
		assertTrue(dialog.isShowing());

		// Straight down on the ring is halfway from magenta to blue.
		touch(wheel, MotionEvent.ACTION_DOWN, centre, ringBottom);
		touch(wheel, MotionEvent.ACTION_UP, centre, ringBottom);
		// After a tap on the ring picks a colour, a tap that begins and ends on the centre commits
		// it.
		touch(wheel, MotionEvent.ACTION_DOWN, centre, centre);
		touch(wheel, MotionEvent.ACTION_UP, centre, centre);
		int picked = stored("colorvalue");
		// Halfway between magenta and blue gives red near 127.5, no green and full blue.
		assertEquals(127.5, Color.red(picked), 1);
		assertEquals(Color.rgb(Color.red(picked), 0, 255), picked);
		assertFalse(dialog.isShowing());

		// The next stroke is drawn in the committed colour.
		assertEquals(picked, stroke().getPixel(60, Y));
	}

	@Test
	public void colourPickerScreenStoresColourAndFinishesWithResult() {
		activity.getSharedPreferences("com.midevex.Camerafx", Context.MODE_PRIVATE).edit().putInt("colorvalue", Color.BLUE).commit();
		ColorPicker picker = Robolectric.buildActivity(ColorPicker.class).setup().get();
		View wheel = wheel(picker.getWindow());
		int centre = wheel.getWidth() / 2;
		// The wheel is half the screen width wide.
		assertEquals(picker.getResources().getDisplayMetrics().widthPixels / 2, wheel.getWidth());

		touch(wheel, MotionEvent.ACTION_DOWN, centre, centre);
		touch(wheel, MotionEvent.ACTION_UP, centre, centre);

		// Tapping the centre with no ring pick commits the colour already stored, blue.
		assertEquals(Color.BLUE, stored("colorvalue"));
		// Result code 100 is returned and the screen finishes.
		assertEquals(100, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
	}
}
