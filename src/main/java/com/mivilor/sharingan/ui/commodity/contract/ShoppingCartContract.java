/*
 * Declares the roles for the shopping cart: loading it, ticking single items, whole shops or
 * everything, and deleting. The view gets the cart as MultiItemEntity items, the
 * BaseRecyclerViewAdapterHelper type for lists that mix several row kinds, plus a blank-page
 * callback.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.ShoppingCartListBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface ShoppingCartContract {

    interface View extends BaseView {
        void loadShoppingCartList(List<MultiItemEntity> list);

        void loadCheckCommodity(CommonBean commonBean, ShoppingCartListBean.CartProductsBean bean);

        void loadCheckCommodityOfShopResult(CommonBean commonBean, ShoppingCartListBean bean);

        void loadBlankPage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getShoppingCartList();

        /**
         * The model wants cartId, an ischeck string and num, so the presenter derives the first
         * two from the bean; loadCheckCommodity takes the same bean type.
         */
        public abstract void checkCommodity(ShoppingCartListBean.CartProductsBean bean, String num);

        public abstract void allChoose(int checked);

        public abstract void delete(List<MultiItemEntity> list);

        public abstract void checkCommodityOfShop(ShoppingCartListBean bean);

    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getShoppingCartList();

        public abstract Observable<CommonBean> checkCommodity(String cartId, String ischeck, String num);

        /**
         * Checked state is an int here and in checkCommodityOfShop but a String in checkCommodity.
         */
        public abstract Observable<CommonBean> allChoose(int checked);

        public abstract Observable<CommonBean> delete(String cartId);

        public abstract Observable<CommonBean> checkCommodityOfShop(String shopId, int checked);



    }
}
