/*
 * Defines a paged list of suggestions. The Presenter takes only a refresh flag and maps it to the
 * Model's page and page size. The first page goes to showList and later pages go to addList, with
 * load-more states coming from IListView.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.SuggestBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface SuggestContract {
    interface View extends BaseView, IListView {

        void showList(List<SuggestBean> listResultBean);

        void addList(List<SuggestBean> listResultBean);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getList(int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getList(boolean isRefresh);
    }
}
