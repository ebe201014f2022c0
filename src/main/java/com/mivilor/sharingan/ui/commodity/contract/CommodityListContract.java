/*
 * Declares the roles for a product list that is fetched either by a single id or filtered by shop,
 * category and brand, with the filtered form paged. The view also implements IListView and
 * receives results through loadCommodityList and addCommodityList.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityListBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

/**
 * 商品列表
 */
public interface CommodityListContract {
    interface View extends BaseView, IListView {
        void loadCommodityList(List<NativeCommodityListBean> list);

        void addCommodityList(List<NativeCommodityListBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCommodityList(String id);

        /**
         * Overloads the one-argument form, and Java picks between them by arity. Unlike the model
         * version it takes no page or pageSize, so the presenter supplies those.
         */
        public abstract void getCommodityList(String shopId, String categoryId, String brandId, boolean needLoading);
    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCommodityList(String id);

        public abstract Observable<CommonBean> getCommodityList(String shopId, String categoryId, String brandId, int page, int pageSize);
    }
}
