package com.mivilor.sharingan.event;

import android.net.Uri;

/**
 * Posted when a downloaded APK is ready; path is the Uri to install it from.
 */
public class DownloadCompleteEvent {
    private Uri path;

    public DownloadCompleteEvent(Uri path) {
        this.path = path;
    }

    public Uri getPath() {
        return path;
    }
}
