/*
 * Finds every view of an order goods row once, in its constructor, and exposes them as public
 * fields. An adapter can then set text and images and attach clicks without searching the row
 * again.
 */
package com.mivilor.sharingan.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilor.sharingan.R;

/**
 * One goods row of an order (item_order_commodity).
 */
public class CommodityListHolder extends RecyclerView.ViewHolder {
    public View llCommodity;
    public TextView tvCommodityDescription;
    public ImageView ivCommodity;
    public TextView tvCommodityUnitPrice;
    public TextView tvCommodityCount;
    /**
     * The spec text has its own view, apart from the description, so it can be set or hidden on
     * its own.
     */
    public TextView tvCommoditySpec;
    public ImageView ivCommodityDown;
    public View rlCommodityDown;

    public CommodityListHolder(View itemView) {
        super(itemView);
        llCommodity = itemView.findViewById(R.id.item_order_commodity_ll);
        tvCommodityDescription = itemView.findViewById(R.id.item_order_commodity_description);
        ivCommodity = itemView.findViewById(R.id.item_order_commodity_iv);
        tvCommodityUnitPrice = itemView.findViewById(R.id.item_order_commodity_price);
        tvCommodityCount = itemView.findViewById(R.id.item_order_commodity_count);
        tvCommoditySpec = itemView.findViewById(R.id.item_order_commodity_spec);
        // The down image and its enclosing area are two separate views, so an adapter can bind the
        // image and the area on their own.
        ivCommodityDown = itemView.findViewById(R.id.item_order_commodity_down);
        // A missing id in the inflated layout leaves the matching field null, so rows must come
        // from item_order_commodity.
        rlCommodityDown = itemView.findViewById(R.id.item_order_commodity_down_rl);
    }
}
