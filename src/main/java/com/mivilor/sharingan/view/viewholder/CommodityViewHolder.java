/*
 * Holds one spec group row: a name label and a nested RecyclerView for that group's options, both
 * bound through ButterKnife from the item view.
 */
package com.mivilor.sharingan.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.sharingan.R;

public class CommodityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.spec_name)
    public TextView tvSpec;
    @BindView(R.id.spec_list_rv)
    public RecyclerView recyclerView;

    public CommodityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
