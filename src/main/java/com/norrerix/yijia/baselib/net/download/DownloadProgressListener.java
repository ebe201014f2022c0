/*
 * Callback for download progress: total bytes, bytes received so far, and a completion flag.
 */
package com.norrerix.yijia.baselib.net.download;

public interface DownloadProgressListener {
    void update(long totalBytes, long downBytes, boolean done);
}
