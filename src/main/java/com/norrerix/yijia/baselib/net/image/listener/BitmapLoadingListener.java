/*
 * Callback that receives a loaded Bitmap on success, or an error signal with no cause.
 */
package com.norrerix.yijia.baselib.net.image.listener;

import android.graphics.Bitmap;

public interface BitmapLoadingListener {

    void onSuccess(Bitmap bitmap);

    void onError();

}
