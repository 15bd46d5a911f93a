/*
 * Shows the activity's interstitial ad as soon as it finishes loading, but only if the ad exists
 * and reports itself loaded. Load failures are ignored.
 */
package com.midevex.camerafx;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {    
	final MainActivity activity;
	
	AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }
	
	public final void onAdLoaded() {
		if (activity.interstitialAd != null && activity.interstitialAd.isLoaded())
    		activity.interstitialAd.show();
    }
	
	public final void onAdFailedToLoad(int errorCode) {
    }
}
