/*
 * Opens the second catalog entry's link with ACTION_VIEW. The null check and the size of at least
 * two keep index 1 in range; otherwise the click does nothing.
 */
package com.midevex.camerafx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppTwoClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	AppTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
    public final void onClick(View view) {
    	if(MainActivity.appList != null) {
    		if(MainActivity.appList.size() >= 2) {
    			activity.startActivity(new Intent(Intent.ACTION_VIEW, 
                        Uri.parse(MainActivity.appList.get(1).getAppUrl())));
    		}
    	}
    }

}
