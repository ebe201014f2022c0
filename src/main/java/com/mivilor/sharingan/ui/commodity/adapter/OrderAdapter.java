/*
 * Lists order id strings, each put into the order_id format string.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderAdapter(@Nullable List<String> data) {
        super(R.layout.item_payment_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.payment_order_id, mContext.getString(R.string.order_id, item));
    }
}
