/*
 * Shows a product's specification groups, one row per group, and each row holds a nested wrapping
 * list of that group's choices, driven by a CommoditySpecAdapter. The checked and enabled flags
 * live on the shared NativeCommodityBean objects, so a change made in one row's inner adapter
 * reaches every row once this adapter rebinds. Results travel upward: the inner adapter's callback
 * fires, then this adapter's listener, then a full rebind.
 */
package com.mivilor.sharingan.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityBean;
import com.mivilor.sharingan.view.viewholder.CommodityPopViewHolder;
import com.mivilor.sharingan.view.viewholder.CommodityViewHolder;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityViewHolder> {

    private final Context mContext;
    private final NativeCommodityBean mCommodityBean;
    private List<NativeCommodityBean.DescBean.SpecListBean> mSpecList;
    /**
     * Receives the product that the current selection fully matches.
     */
    private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

    public CommodityAdapter(Context context, NativeCommodityBean commodityBean) {
        mContext = context;
        mCommodityBean = commodityBean;
        mSpecList = commodityBean.getDescBean().getSpecList();
    }

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity, parent, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, final int position) {
        NativeCommodityBean.DescBean.SpecListBean specListBean = mSpecList.get(position);
        holder.tvSpec.setText(specListBean.getName());
        // A Flexbox manager lets the choice chips wrap onto new lines, aligned left, instead of
        // scrolling sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        //水平方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴为水平方向，起点在左端。
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.recyclerView.setLayoutManager(layoutManager);
        // A fresh inner adapter is built on every bind; initCheckable runs before the listener is
        // attached, so its result is not forwarded from here.
        CommoditySpecAdapter commoditySpecAdapter = new CommoditySpecAdapter(mContext, mCommodityBean, position);
        commoditySpecAdapter.initCheckable();
        commoditySpecAdapter.setOnSpecChangedListener(new CommodityPopViewHolder.OnSpecChangedListener() {
            @Override
            public void onSpecChanged(NativeCommodityBean.ProListBean proListBean) {
                // Only a matched product is passed on, but the rebind runs after every change so
                // that the other rows pick up their new enabled states.
                if (onSpecChangedListener != null && proListBean != null) {
                    onSpecChangedListener.onSpecChanged(proListBean);
                }
                notifyDataSetChanged();
            }
        });
        holder.recyclerView.setAdapter(commoditySpecAdapter);
    }

    @Override
    public int getItemCount() {
        return mSpecList.size();
    }

    public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }
}
