/*
 * Binds each product line of an order detail to a row showing image, name, price and quantity.
 */
package com.mivilor.sharingan.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.OrderDetailBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.ItemsBean, BaseViewHolder> {
    public OrderDetailAdapter(@Nullable List<OrderDetailBean.ItemsBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ItemsBean item) {
        ImageLoader.load(helper.getView(R.id.order_detail_iv), item.getProductImg());
        helper.setText(R.id.order_detail_name, item.getProductName())
                .setText(R.id.order_detail_single_price, mContext.getString(R.string.commodity_price_format, String.valueOf(item.getLastMoney())))
                .setText(R.id.order_detail_count, mContext.getString(R.string.x_count, item.getBuyNum()));
    }
}
