/*
 * Runs the catalog parse of a fixed address off the UI thread, which fills MainActivity.appList as
 * a side effect. The Boolean result is false only if the parse call throws.
 */
package com.midevex.camerafx;

import android.os.AsyncTask;

final class AppLoaderTask extends AsyncTask<String, Void, Boolean>{

	final MainActivity activity;
	
	AppLoaderTask(MainActivity activity) {
        this.activity = activity;
    }
	
    protected final Boolean doInBackground(String... urls) {
        Boolean result = false;
        try {
           (new AppListXmlParser()).parseXmlData("https://catalog.example/apps.xml");
           result = true;
        } catch (Exception err) {
           result = false;
        } 
  
        return result;
    }
}
