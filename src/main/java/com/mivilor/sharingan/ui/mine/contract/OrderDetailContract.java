/*
 * Serves the detail screen of a single order. Its actions match the order list's (cancel, confirm
 * receipt, pay), but everything is keyed by one order id. loadData fills the screen through
 * showOrderDetail. The cancel and confirm actions each report back through a method with no data,
 * so the View has to refresh itself.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.ui.commodity.bean.OrderDetailBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface OrderDetailContract {
    interface View extends BaseView {

        void confirmReceiveSuccess();

        void goToPay(OrderToPayBean resultBean, int jifen);

        void cancelSuccess();

        void showOrderDetail(OrderDetailBean orderDetailBean);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> loadData(String orderId);

        public abstract Observable<CommonBean> cancelOrder(String orderId);

        public abstract Observable<CommonBean> confirmReceive(String orderId);

        public abstract Observable<CommonBean> payOrder(String orderId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadData(String orderId);

        public abstract void cancelOrder(String orderId);

        public abstract void confirmReceive(String orderId);

        /**
         * As in the list contract, jifen is not sent to the Model; it corresponds to the value
         * View.goToPay receives with the OrderToPayBean.
         */
        public abstract void payOrder(String orderId, int jifen);
    }
}
