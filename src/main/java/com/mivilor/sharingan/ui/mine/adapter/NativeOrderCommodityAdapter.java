/*
 * Lists the products inside one order, each row showing name, quantity, sale price and image. The
 * holder's fields are filled by ButterKnife in its constructor. The context is captured from the
 * parent when a holder is created and then reused while binding, so onCreateViewHolder must run
 * before any onBindViewHolder, which RecyclerView's normal order ensures.
 */
package com.mivilor.sharingan.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.NativeOrderBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NativeOrderCommodityAdapter extends RecyclerView.Adapter<NativeOrderCommodityAdapter.ViewHolder> {
    private final List<NativeOrderBean.ItemsBean> mData;

    private Context mContext;

    public NativeOrderCommodityAdapter(@Nullable List<NativeOrderBean.ItemsBean> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. A
        // non-null list is kept by reference, not copied.
        mData = list == null ? new ArrayList<NativeOrderBean.ItemsBean>() : list;
    }

    @Override
    public NativeOrderCommodityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating with a null parent means the layout params of the XML root are not applied to
        // the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_native_order_commodity, null);
        return new NativeOrderCommodityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NativeOrderCommodityAdapter.ViewHolder holder, int position) {
        NativeOrderBean.ItemsBean item = mData.get(position);
        holder.tvName.setText(item.getProductName());
        // The buy number fills the placeholder in x_count. The sale price is turned into a string
        // before it fills yuan1.
        holder.tvCount.setText(mContext.getString(R.string.x_count, item.getBuyNum()));
        holder.tvPrice.setText(mContext.getString(R.string.yuan1, String.valueOf(item.getSalePrice())));
        ImageLoader.load(holder.imageView, item.getProductImg());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.native_order_name)
        TextView tvName;
        @BindView(R.id.native_order_count)
        TextView tvCount;
        @BindView(R.id.native_order_price)
        TextView tvPrice;
        @BindView(R.id.native_order_iv)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; a missing or mistyped view fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
