/*
 * Lists the products in an order, each with image, name, count, spec text and, when positive, unit
 * price. A spec that wraps past one line is folded to a single line once layout is known. An arrow
 * then appears, and tapping its container flips between folded and full text. Every bind resets
 * the row to unfolded with the arrow hidden, so state left on a recycled view never carries over.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.OrderInfo;
import com.mivilor.sharingan.ui.commodity.viewholder.CommodityListHolder;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.MathUtil;

import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListHolder> {

    private Context mContext;
    /**
     * Held by reference from the constructor; a null list gives a count of 0.
     */
    private List<OrderInfo.GlistBean> mData;

    public CommodityListAdapter(Activity activity, List<OrderInfo.GlistBean> data) {
        mContext = activity;
        mData = data;
    }

    @Override
    public CommodityListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, parent, false);
        return new CommodityListHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommodityListHolder holder, int position) {
        final OrderInfo.GlistBean glistBean = mData.get(position);
        holder.llCommodity.setVisibility(View.VISIBLE);
        holder.tvCommodityDescription.setText(glistBean.getProductName());
        ImageLoader.load(holder.ivCommodity,glistBean.getImagePath());
        // The unit price is shown only when positive.
        if(glistBean.getPrice() > 0){
            String price = MathUtil.twoDecimalPlacesToString(glistBean.getPrice());
            holder.tvCommodityUnitPrice.setVisibility(View.VISIBLE);
            // The price is formatted to two decimals and then placed into the
            // commodity_price_format string.
            holder.tvCommodityUnitPrice.setText(mContext.getString(R.string.commodity_price_format,price));
        }else{
            holder.tvCommodityUnitPrice.setVisibility(View.GONE);
        }
        holder.tvCommodityCount.setText(mContext.getString(R.string.x_count,glistBean.getNum()));
        holder.tvCommoditySpec.setText(glistBean.getSpecsStr());
        // A recycled row starts unfolded, with no arrow, as the layout has it.
        holder.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
        holder.ivCommodityDown.setVisibility(View.GONE);
        // The arrow image and click handler are reset here; the layout pass below brings them back
        // only when they are needed.
        holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_down));
        holder.rlCommodityDown.setOnClickListener(null);
        // getLineCount is only meaningful after layout, so the fold decision waits for the next
        // global layout of the spec view.
        holder.tvCommoditySpec.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example, a spec that wraps to three lines is cut to one, and the arrow shows
                // in its down (folded) state.
                if(holder.tvCommoditySpec.getLineCount() > 1){//多行时先折叠
                    holder.tvCommoditySpec.setMaxLines(1);
                    holder.ivCommodityDown.setVisibility(View.VISIBLE);
                    // The tag records the fold state: "down" means folded, and "up" means
                    // expanded.
                    holder.ivCommodityDown.setTag("down");
                    holder.rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tag is always set before this listener is attached, so getTag is
                            // non-null when a click arrives.
                            if(holder.ivCommodityDown.getTag().equals("down")){//展开
                                holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_up));
                                holder.ivCommodityDown.setTag("up");
                                holder.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                            }else{//收起
                                holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_down));
                                holder.ivCommodityDown.setTag("down");
                                holder.tvCommoditySpec.setMaxLines(1);
                            }
                        }
                    });
                }
                // Removed after the first layout whether or not the text folded, so the check runs
                // once per bind and does not fight the user's toggle.
                holder.tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

}
