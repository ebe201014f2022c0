/*
 * Declares the roles for a paged list of saved items and for removing them; the view also
 * implements IListView.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.CollectListBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface CollectContract {
    interface View extends BaseView, IListView {
        void loadCollectList(List<CollectListBean> list);

        void loadDeleteResult();

        void addCollectList(List<CollectListBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Takes no page number, while the model's getCollect needs page and pageSize, so an
         * implementation has to track the page itself.
         */
        public abstract void getCollectList(boolean needLoading);

        public abstract void delete(List<CollectListBean> list);
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getCollect(int page, int pageSize);

        /**
         * Takes a single collectionId string while the presenter's delete takes a whole list, so
         * the presenter must map that list onto this call.
         */
        public abstract Observable<CommonBean> delete(String collectionId);
    }
}
