/*
 * Shows a colour-picker screen and reports the chosen colour back. onCreate sets
 * ColorPickerDialog.wheelSize before inflating the colorpicker layout. colorChanged then saves the
 * picked colour as "colorvalue" in the "com.midevex.Camerafx" preferences, sets result code 100
 * and finishes the activity.
 */
package com.midevex.camerafx;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class ColorPicker extends Activity implements
		ColorChangeListener {
	Activity activity;
	SharedPreferences preferences;

	@Override
	public void colorChanged(int color) {
		// This uses the same preference file and key as MainActivity.colorChanged, so whichever
		// picker reports last decides the stored colour. commit() writes synchronously before
		// finish() runs.
		this.preferences = getSharedPreferences("com.midevex.Camerafx", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("colorvalue", color);
		editor.commit();
		Intent resultIntent = new Intent();
		resultIntent.putExtra("website", "AndroidHive.info");
		setResult(100, resultIntent);

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The wheel takes its size from the screen width, as ColorPickerClickListener gives it.
		ColorPickerDialog.wheelSize = getResources().getDisplayMetrics().widthPixels;
		setContentView(R.layout.colorpicker);
		activity = this;

	}

}
