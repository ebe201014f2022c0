/*
 * Defines a paged list of consult messages whose entries can also be deleted. Presenter.getList
 * takes only a refresh flag, while Model.getList takes a page and a page size, so the Presenter
 * keeps track of pages. A first page reaches the View through showList, and each further page
 * through addList.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.ConsultMessageBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface ConsultMessageContract {
    interface View extends BaseView, IListView {

        /**
         * Receives the id that was deleted, so the View can drop that one entry without reloading
         * the list.
         */
        void deleteSuccess(String id);

        void showList(List<ConsultMessageBean> listResultBean);

        void addList(List<ConsultMessageBean> listResultBean);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getList(int page, int pageSize);

        public abstract Observable<CommonBean> delete(String id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getList(boolean isRefresh);

        public abstract void delete(String id);
    }
}
