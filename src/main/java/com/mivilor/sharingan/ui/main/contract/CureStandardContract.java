/*
 * Declares the MVP pieces for a paged list. The view asks the presenter for data through getData,
 * the model serves pages as CommonBean observables, and rows return to the view through loadData
 * or loadNewData. Which page is requested and which view method receives it is left to the
 * implementation.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.CureStandardBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface CureStandardContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The model has two page fetches, getStandardData and getTipsData, both keyed only by a
         * page number, so type is the only presenter argument that could pick between them.
         */
        public abstract void getData(boolean isRefresh, String type);


    }

    public interface View extends BaseView, IListView {

        void loadData(List<CureStandardBean> data);

        void loadNewData(List<CureStandardBean> data);


    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getStandardData(int pageNum);

        public abstract Observable<CommonBean> getTipsData(int pageNum);

    }
}
