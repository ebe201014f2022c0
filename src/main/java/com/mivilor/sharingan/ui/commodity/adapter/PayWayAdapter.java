/*
 * Checks the tapped pay way in the caller's beans and posts its payCode. The receiver learns the
 * choice only from that code, not from this adapter. The checked flags stay in the given list for
 * whoever holds it.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.PayWayBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pay ways on the payment screen. A tap checks that way and posts its payCode (a String) on
 * EventBus for PaymentActivity.
 */
public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.PayWayHolder> {

    private final Activity mActivity;
    private final List<PayWayBean> mData;

    public PayWayAdapter(Activity activity, List<PayWayBean> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public PayWayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pay_way, parent, false);
        return new PayWayHolder(view);
    }

    @Override
    public void onBindViewHolder(PayWayHolder holder, int position) {
        final PayWayBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        holder.checkBox.setChecked(bean.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is by identity, so after a tap exactly one way is checked.
                for (PayWayBean item : mData) {
                    item.setChecked(item == bean);
                }
                // The whole list is redrawn so that the previously checked row clears.
                notifyDataSetChanged();
                // The event is a plain String, so every subscriber to String events on the default
                // bus receives it, not only the payment screen.
                EventBus.getDefault().post(bean.getPayCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    static class PayWayHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox checkBox;

        PayWayHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_pay_way_name);
            checkBox = itemView.findViewById(R.id.item_pay_way_cb);
        }
    }
}
