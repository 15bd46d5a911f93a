// Stand-in for the mobile ads service, which cannot be had here (see README): no ad is served.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
