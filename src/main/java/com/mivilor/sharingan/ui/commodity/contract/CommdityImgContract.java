/*
 * Declares the roles for loading an image from a URL into a given ImageView; the view adds no
 * callbacks and the model declares no methods.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import android.widget.ImageView;

import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;

public interface CommdityImgContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadImg(ImageView imageView, String url);
    }

    abstract class Model extends BaseModel {
    }
}
