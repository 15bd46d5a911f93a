/*
 * Opens the third catalog entry's link with ACTION_VIEW. The null check and the size of at least
 * three keep index 2 in range; otherwise the click does nothing.
 */
package com.midevex.camerafx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppThreeClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	AppThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
    public final void onClick(View view) {
       	
    	if(MainActivity.appList != null) {
    		if(MainActivity.appList.size() >= 3) {
    			activity.startActivity(new Intent(Intent.ACTION_VIEW, 
                        Uri.parse(MainActivity.appList.get(2).getAppUrl())));
    		}
    	}
    }

}
