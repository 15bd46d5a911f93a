/*
 * Writes the edit panel's current look to a timestamped PNG in a CameraFx folder on external
 * storage. Then it slides the main panel back in, hides the edit and save panels, and deletes the
 * shared photo file.
 */
package com.midevex.camerafx;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class PhotoDiscardClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	PhotoDiscardClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
	/**
	 * Saves the edit panel's drawing cache as a PNG, then returns to the main panel and deletes
	 * MainActivity.photoFile. If the PNG cannot be written, the edit panel and the photo stay.
	 */
	public final void onClick(View view) {
		// Caching has to be on for getDrawingCache to return the panel's rendered bitmap.
		activity.editPanel.setDrawingCacheEnabled(true);
		Bitmap imgBitmap = activity.editPanel.getDrawingCache();
		
		// When external storage is not mounted, no new path is chosen, and activity.tempFile keeps
		// whatever it held before.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	        File mediaFile;

	        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "CameraFx");

	        if (! mediaStorageDir.exists()){
	            mediaStorageDir.mkdirs();
	        }
	        
	        // File names are IMG_ plus a yyyyMMdd_HHmmss stamp plus .png, so two saves within the
	        // same second map to the same file.
	        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	        String extension = ".png";
	        
	        mediaFile = new File(mediaStorageDir.getAbsolutePath() + File.separator + "IMG_"+ timeStamp + extension);

	        activity.tempFile = mediaFile;
	    } 
		
		try {
			FileOutputStream saveFile = new FileOutputStream(activity.tempFile);
			// PNG is lossless, so the quality value 10 has no effect. compress returns false when
			// encoding fails.
			boolean saved = imgBitmap.compress(Bitmap.CompressFormat.PNG, 10, saveFile);
			
			try {
				saveFile.close();
			} catch (IOException e) {
				e.printStackTrace();
				// A failed close counts as a failed save, so the panels are left unchanged.
				saved = false;
			}
			if (!saved) {
				return;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		
		
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up);
		activity.editPanel.startAnimation(animation);
		animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up1);
		activity.panel.startAnimation(animation);
		
		activity.panel.setVisibility(View.VISIBLE);
		activity.editPanel.setVisibility(View.GONE);
		activity.savePanel.setVisibility(View.GONE);

		MainActivity.photoFile.delete();
    }
}
