/*
 * Saves every seek bar position as the brush width under "brushvalue" in the app's private
 * preferences. MyDrawView reads that value on each draw. Start and stop of tracking are ignored.
 */
package com.midevex.camerafx;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

final class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final MainActivity activity;
	
	BrushSeekBarListener(MainActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.preferences = activity.getSharedPreferences("com.midevex.Camerafx",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = activity.preferences.edit();
		editor.putInt("brushvalue", progress);
		// commit writes synchronously, so the next redraw already sees the new width.
		editor.commit();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
