/*
 * Covers a paged list of shop orders filtered by status, with cancel, confirm-receipt and pay
 * actions on each order. The View's showList takes an isRefresh flag and itself decides whether to
 * replace the list or append to it. The message and suggestion list contracts use separate
 * showList and addList methods instead. Paying hands an OrderToPayBean and a jifen value to
 * goToPay, which opens the payment step.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.ui.commodity.bean.NativeOrderBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface NativeOrderContract {
    interface View extends BaseView, IListView {

        void confirmReceiveSuccess();

        void cancelSuccess();

        void goToPay(OrderToPayBean resultBean, int jifen);

        void showList(List<NativeOrderBean> listResultBean, boolean isRefresh);
    }

    abstract class Model extends AppBaseModel {

        /**
         * Needs a page, a page size, a shop id and pay filters. Presenter.getOrderList receives
         * only the status and the refresh flag, so the Presenter fills in the rest.
         */
        public abstract Observable<CommonBean> getOrderList(int page, int pageSize, String shopId, String orderStatus, String payType, String payStatus);

        public abstract Observable<CommonBean> cancelOrder(String orderId);

        public abstract Observable<CommonBean> confirmReceive(String orderId);

        public abstract Observable<CommonBean> payOrder(String orderId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getOrderList(String state, boolean isRefresh);

        public abstract void cancelOrder(String orderId);

        public abstract void confirmReceive(String orderId);

        /**
         * Model.payOrder takes only the order id. The jifen passed here matches the extra argument
         * that View.goToPay receives.
         */
        public abstract void payOrder(String orderId, int jifen);
    }
}
