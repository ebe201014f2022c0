/*
 * Writes the checked flags into the beans of the list it is given, so anyone holding that list
 * sees the new choice after the popup closes. The listener receives only the chosen title, not the
 * bean.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.OrderInfo;
import com.mivilor.sharingan.view.dialog.CouponPopWindow;

import java.util.List;

/**
 * The coupons of one shop in CouponPopWindow; exactly one is checked, and a tap moves the check
 * there and reports the chosen title.
 */
public class OrderCouponAdapter extends RecyclerView.Adapter<OrderCouponAdapter.CouponHolder> {

    private final List<OrderInfo.ClistBean> mData;
    private final CouponPopWindow.Listener mListener;

    public OrderCouponAdapter(List<OrderInfo.ClistBean> data, CouponPopWindow.Listener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_coupon, parent, false);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        // bean is final for the click listener; binding a recycled holder replaces the previous
        // row's listener.
        final OrderInfo.ClistBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitles());
        holder.checkBox.setChecked(bean.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is by identity, so the tapped bean is checked and every other one
                // unchecked. Exactly one stays checked even if two coupons share a title.
                for (OrderInfo.ClistBean item : mData) {
                    item.setChecked(item == bean);
                }
                // A full redraw is needed because the row that was checked before may be anywhere
                // in the list.
                notifyDataSetChanged();
                // The listener may be null; then only the check moves.
                if (mListener != null) {
                    mListener.onChanged(bean.getTitles());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox checkBox;

        CouponHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_coupon_title);
            checkBox = itemView.findViewById(R.id.item_coupon_cb);
        }
    }
}
