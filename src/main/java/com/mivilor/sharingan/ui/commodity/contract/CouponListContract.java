/*
 * Declares the roles for a paged coupon list with an option to buy a coupon; the view also
 * implements IListView.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.CouponListBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface CouponListContract {
    interface View extends BaseView, IListView {
        void showList(List<CouponListBean> list);

        void addList(List<CouponListBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Takes only a loading flag while the model's getList needs page and pageSize, so the
         * implementation keeps the page count itself.
         */
        public abstract void getList(boolean needLoading);

        public abstract void buyCoupon(String id);
    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getList(int page, int pageSize);

        public abstract Observable<CommonBean> buyCoupon(String couponId);
    }
}
