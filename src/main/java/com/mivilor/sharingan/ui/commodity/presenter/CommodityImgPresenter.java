/*
 * Loads an image URL into an ImageView through the shared ImageLoader with its default config, and
 * closes the view's loading once the bitmap arrives.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mivilor.sharingan.ui.commodity.contract.CommdityImgContract;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.net.image.listener.LoaderListener;

public class CommodityImgPresenter extends CommdityImgContract.Presenter {

    @Override
    public void loadImg(ImageView imageView, String url) {
        ImageLoader.load(imageView, url, ImageLoader.defaultConfig, new LoaderListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                // Only a successful load dismisses the loading; onError does nothing.
                view.dismissLoading();
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
