/*
 * Declares the roles for the product detail screen: fetching the detail, adding it to or removing
 * it from saved items, and changing its cart quantity. Each model call returns an Observable of
 * CommonBean; only the detail result reaches the view as a typed bean, the others arrive as
 * CommonBean.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 商品详情
 */
public interface CommodityContract {
    interface View extends BaseView {
        void loadCommodityDetail(NativeCommodityBean bean);

        void loadDeleteResult(CommonBean commonBean,boolean isAdd);

        void loadUpdateShoppingCart(CommonBean commonBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCommodityDetail(String id);

        public abstract void addCollect(String id);

        public abstract void deleteCollect(String id);

        /**
         * Quantity is a String here and in the model, so callers pass an already formatted number
         * rather than an int.
         */
        public abstract void updateShoppingCart(String id, String count);
    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCommodityDetail(String id);

        public abstract Observable<CommonBean> addCollect(String id);

        public abstract Observable<CommonBean> deleteCollect(String id);

        public abstract Observable<CommonBean> updateShoppingCart(String id, String count);
    }
}
