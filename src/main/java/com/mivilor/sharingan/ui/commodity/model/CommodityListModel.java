/*
 * Loads product data through apiService. One overload pages a product list filtered by shop,
 * category and brand, and the other fetches one product by id.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.CommodityListContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 商品列表
 */
public class CommodityListModel extends CommodityListContract.Model {
    @Override
    public Observable<CommonBean> getCommodityList(String shopId, String categoryId, String brandId, int page, int pageSize) {
        return apiService.getProductList("hjsg_goods_list",shopId,categoryId,brandId,String.valueOf(page),String.valueOf(pageSize));
    }

    /**
     * This overload sends hjsg_goods_show, the same action CommodityModel uses for a product's
     * detail.
     */
    @Override
    public Observable<CommonBean> getCommodityList(String id) {
        return apiService.getCommodityDetail("hjsg_goods_show",id);
    }
}
