/*
 * Opens the first catalog entry's link with ACTION_VIEW. While the shared list is null or empty
 * the click does nothing, so taps made before loading finishes are harmless.
 */
package com.midevex.camerafx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppOneClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	AppOneClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
    public final void onClick(View view) {
    	if(MainActivity.appList != null) {
    		if(MainActivity.appList.size() > 0) {
    			activity.startActivity(new Intent(Intent.ACTION_VIEW, 
                        Uri.parse(MainActivity.appList.get(0).getAppUrl())));
    		}
    	}
    }

}
