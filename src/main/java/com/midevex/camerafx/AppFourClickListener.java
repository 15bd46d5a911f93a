/*
 * Opens the fourth catalog entry's link with ACTION_VIEW. Before the catalog exists, or while it
 * holds fewer than four entries, the null check and the size test make the click do nothing.
 */
package com.midevex.camerafx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppFourClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	AppFourClickListener(MainActivity activity) {
        this.activity = activity;
    }
	
    public final void onClick(View view) {
    	
    	if(MainActivity.appList != null) {
    		if(MainActivity.appList.size() >= 4) {
    			activity.startActivity(new Intent(Intent.ACTION_VIEW, 
                        Uri.parse(MainActivity.appList.get(3).getAppUrl())));
    		}
    	}
    }

}
