/*
 * Holds one catalog entry: an icon bitmap, a display name and a link. The XML parser fills it
 * through the setters and the click listeners read it. Each field stays null until it is set.
 */
package com.midevex.camerafx;

import android.graphics.Bitmap;

public final class AppInfo {
    private Bitmap   image;
    private String   appName;
    private String   appUrl;

    public final String getAppName() {
        return appName;
    }

    public final String getAppUrl() {
        return appUrl;
    }

    public final Bitmap getImage() {
        return image;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public final void setImage(Bitmap image) {
        this.image = image;
    }
}
