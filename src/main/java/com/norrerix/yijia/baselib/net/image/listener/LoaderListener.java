package com.norrerix.yijia.baselib.net.image.listener;

import android.graphics.Bitmap;

/**
 * @Description 图片加载完成相关监听器
 */

public interface LoaderListener {
    /**
     * 加载完成
     *
     * @param data 加载完成的Bitmap图片
     */
    void onSuccess(Bitmap data);

    /**
     * 加载失败
     */
    void onError(Exception e);

}
