/*
 * Holds one spec option row, binding its check box through ButterKnife so an adapter can read and
 * set the option's checked state.
 */
package com.mivilor.sharingan.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.sharingan.R;

public class CommoditySpecViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_pop_commodity_cb)
    public CheckBox checkBox;

    public CommoditySpecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
