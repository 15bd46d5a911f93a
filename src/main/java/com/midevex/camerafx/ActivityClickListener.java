/*
 * Click listener that passes every click to MainActivity.showColorEffectDialog with the activity
 * given at construction.
 */
package com.midevex.camerafx;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener
{
	final MainActivity activity;

	ActivityClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// The clicked view is ignored, so every view sharing this listener triggers the same call.
		MainActivity.showColorEffectDialog(activity);
	}
}
