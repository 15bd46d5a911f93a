/*
 * Checks the first camera screen and offers clickToolbarCell, which the other tests use to press
 * the six toolbar buttons.
 */
package com.midevex.camerafx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	// Cells left to right: brush, clear, colour, capture, effects, white balance.
	static void clickToolbarCell(MainActivity activity, int index) {
		// Panel children are the camera surface, the drawing overlay, then the toolbar.
		ViewGroup toolbar = (ViewGroup) activity.panel.getChildAt(2);
		// Fails if the cell has no click listener.
		assertTrue(toolbar.getChildAt(index).performClick());
		// Runs any work the click posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensCameraScreenWithToolbarAndBanner() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		ViewGroup panel = activity.findViewById(R.id.pannel);
		assertTrue(panel.getChildAt(0) instanceof CameraSurface);
		assertTrue(panel.getChildAt(1) instanceof MyDrawView);
		// The toolbar holds six cells, and the edit and save panels start hidden.
		assertEquals(6, ((ViewGroup) panel.getChildAt(2)).getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.panneldf).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.pannelsave).getVisibility());
		assertTrue(((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
	}
}
