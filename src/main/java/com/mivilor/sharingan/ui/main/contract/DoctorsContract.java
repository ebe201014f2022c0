/*
 * Contract for a paged doctor list plus a message list. The presenter's getList drives the model
 * fetches, and the results come back to the view as showList, addList or showMessage.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.DoctorsListBean;
import com.mivilor.sharingan.bean.DoctorsMessageBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface DoctorsContract {
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Only getList is exposed, yet the model also offers getMessage and the view showMessage,
         * so message loading is up to the implementation.
         */
        public abstract void getList(boolean isRefresh);
    }

    public interface View extends BaseView, IListView {

        void showList(List<DoctorsListBean> result);

        void addList(List<DoctorsListBean> result);

        void showMessage(List<DoctorsMessageBean> result);

    }

    abstract class Model extends AppBaseModel {

        /**
         * This fetch takes both a page number and a page size, while the cure-standard model takes
         * only a page number.
         */
        public abstract Observable<CommonBean> getList(int page, int size);

        public abstract Observable<CommonBean> getMessage();

    }
}
