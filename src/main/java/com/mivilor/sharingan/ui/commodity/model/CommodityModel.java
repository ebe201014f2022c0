/*
 * Serves the product detail screen. It loads one product, puts it in the cart with a quantity, and
 * adds it to or removes it from favorites, each through one apiService call with a fixed action
 * name.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.CommodityContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 商品详情控制类
 */
public class CommodityModel extends CommodityContract.Model {
    @Override
    public Observable<CommonBean> getCommodityDetail(String id) {
        return apiService.getCommodityDetail("hjsg_goods_show",id);
    }

    @Override
    public Observable<CommonBean> updateShoppingCart(String id, String sum) {
        // The fourth argument fills the slot ShoppingCartModel.checkCommodity uses for its
        // ischeck flag. Here it is always "1".
        return apiService.updateShoppingCart("hjsg_goods_cartEdit",id,sum,"1");
    }

    @Override
    public Observable<CommonBean> deleteCollect(String id) {
        return apiService.deleteCollect("hjsg_favorites_delete_1",id);
    }

    @Override
    public Observable<CommonBean> addCollect(String goodsID) {
        // The goodsID is sent with a fixed "1" and an empty string as the last two arguments.
        return apiService.addCollect("hjsg_favorites_add",goodsID,"1","");
    }
}
