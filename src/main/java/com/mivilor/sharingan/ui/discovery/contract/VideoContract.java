/*
 * Declares the View, Model and Presenter roles for a paged video list, with getData(true) for a
 * fresh start and getData(false) for the next page, and View callbacks that replace or append
 * items.
 */
package com.mivilor.sharingan.ui.discovery.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.VideoBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface VideoContract {
    interface View extends BaseView, IListView {
        void loadData(List<VideoBean> videoBeans);
        void loadNewData(List<VideoBean> videoBeans);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Returns one page of videos wrapped in a CommonBean for the Presenter to unpack.
         */
        public abstract Observable<CommonBean> getVideo(int page);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(boolean isFirst);
    }
}
