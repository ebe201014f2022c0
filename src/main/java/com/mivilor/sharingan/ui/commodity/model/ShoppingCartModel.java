/*
 * Wraps the cart's server actions: listing the cart, checking items one at a time, per shop or all
 * at once, and deleting. Each method makes one apiService call and returns its Observable.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.ShoppingCartContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 购物车
 */
public class ShoppingCartModel extends ShoppingCartContract.Model {
    @Override
    public Observable<CommonBean> getShoppingCartList() {
        return apiService.getShoppingCartList("hjsg_goods_cartList");
    }

    @Override
    public Observable<CommonBean> checkCommodityOfShop(String id, int checked) {
        // The checked int is sent in string form, so 0 goes out as "0".
        return apiService.updateShoppingCartOfShop("hjsg_goods_cartCheckByShow",id,String.valueOf(checked));
    }

    @Override
    public Observable<CommonBean> checkCommodity(String id, String ischeck,String num) {
        // ApiService.updateShoppingCart takes num before ischeck, the reverse of this method's
        // parameter order.
        return apiService.updateShoppingCart("hjsg_goods_cartEdit",id,num,ischeck);
    }

    @Override
    public Observable<CommonBean> allChoose(int checked) {
        // Applies one checked value to the whole cart, again sent as a string.
        return apiService.chooseAllShoppCart("hjsg_goods_cartCheckAll",String.valueOf(checked));
    }

    @Override
    public Observable<CommonBean> delete(String id) {
        return apiService.deleteShoppCart("hjsg_goods_cartDel",id);
    }
}
