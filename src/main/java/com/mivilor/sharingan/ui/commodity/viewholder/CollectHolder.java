/*
 * Finds the views of a product-list row once, at construction, and keeps them in public fields for
 * an adapter to fill with image, price, shop and sales data.
 */
package com.mivilor.sharingan.ui.commodity.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;

/**
 * Row of a product list (item_collect / item_native_commodity): image, edit checkbox, name,
 * price, shop and sales.
 */
public class CollectHolder extends BaseViewHolder {

    public ImageView ivCommodity;
    public CheckBox cbCollect;
    public TextView tvDescription;
    public TextView tvPrice;
    public TextView tvStoreName;
    public TextView tvSales;

    public CollectHolder(View view) {
        // BaseViewHolder keeps its own view lookup by id; the fields below add typed direct access
        // alongside it.
        super(view);
        ivCommodity = view.findViewById(R.id.collect_iv);
        // Both layouts named above must contain every id used here, or the matching field stays
        // null.
        cbCollect = view.findViewById(R.id.collect_cb);
        tvDescription = view.findViewById(R.id.collect_description);
        tvPrice = view.findViewById(R.id.collect_price);
        tvStoreName = view.findViewById(R.id.collect_store_name);
        tvSales = view.findViewById(R.id.collect_sales);
    }
}
