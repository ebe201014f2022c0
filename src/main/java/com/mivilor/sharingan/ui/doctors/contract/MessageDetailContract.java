/*
 * Declares the view, model and presenter of a paged message list filtered by class id. The
 * presenter stores the class id, fetches pages from the Model as CommonBean observables, and hands
 * each page to the View as either a fresh list or an appended page.
 */
package com.mivilor.sharingan.ui.doctors.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.MessageDetailBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface MessageDetailContract {
    interface View extends BaseView, IListView {
        void addList(List<MessageDetailBean> list);

        void showList(List<MessageDetailBean> list);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getList(String classId, int pageIndex, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getList(boolean isRefresh);

        public abstract void setClassId(String classId);
    }
}
