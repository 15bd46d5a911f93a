// Stand-in for the mobile ads service, which cannot be had here (see README): no ad is served.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Holds no size, unlike the real 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
