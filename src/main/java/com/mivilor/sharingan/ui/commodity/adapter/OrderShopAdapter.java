/*
 * For each OrderInfo, a nested CommodityListAdapter lists the goods. The coupon row opens
 * CouponPopWindow; when a coupon is chosen it updates the row text and calls CouponListener so the
 * screen can react. The note field writes straight into the OrderInfo, so the order data, not the
 * views, holds what was typed. mFocus is optional, and its focus is cleared before the popup
 * opens.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.OrderInfo;
import com.mivilor.sharingan.view.dialog.CouponPopWindow;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One block per shop on the confirm-order screen: its goods, coupon choice, freight, the buyer's
 * note (kept in OrderInfo.beizhu) and the subtotal.
 */
public class OrderShopAdapter extends RecyclerView.Adapter<OrderShopAdapter.ShopHolder> {

    public interface CouponListener {
        void checkedCouponChanged();
    }

    private final ArrayList<OrderInfo> mData;
    private final Activity mActivity;
    private final View mFocus;
    private final CouponListener mCouponListener;

    public OrderShopAdapter(ArrayList<OrderInfo> data, Activity activity, View focus, CouponListener listener) {
        mData = data;
        mActivity = activity;
        mFocus = focus;
        mCouponListener = listener;
    }

    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_order_shop, parent, false);
        return new ShopHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopHolder holder, int position) {
        final OrderInfo orderInfo = mData.get(position);
        holder.tvShop.setText(orderInfo.getShopName());
        // A new layout manager and adapter are set on every bind, so a recycled row always shows
        // the current shop's goods.
        holder.rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        holder.rv.setAdapter(new CommodityListAdapter(mActivity, orderInfo.getGlist()));

        // 优惠券：没有券的店铺不显示
        if (EmptyUtil.isEmpty(orderInfo.getClist())) {
            holder.rlCoupon.setVisibility(View.GONE);
        } else {
            holder.rlCoupon.setVisibility(View.VISIBLE);
            // checkedTitle gives an empty text when no coupon is checked.
            holder.tvCoupon.setText(checkedTitle(orderInfo));
            holder.rlCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFocus != null) {
                        mFocus.clearFocus();
                    }
                    new CouponPopWindow(mActivity, orderInfo.getClist(), new CouponPopWindow.Listener() {
                        @Override
                        public void onChanged(String title) {
                            holder.tvCoupon.setText(title);
                            // mCouponListener is called without a null check, so a listener must
                            // be passed whenever a shop has coupons.
                            mCouponListener.checkedCouponChanged();
                        }
                    }).showPop(mActivity.getWindow().getDecorView());
                }
            });
        }

        holder.tvFreight.setText(mActivity.getString(R.string.commodity_price_format,
                MathUtil.twoDecimalPlacesToString(orderInfo.getFreight())));

        // count adds up quantities: 2 of one item and 1 of another give 3.
        int count = 0;
        for (OrderInfo.GlistBean glistBean : orderInfo.getGlist()) {
            count += glistBean.getNum();
        }
        // The subtotal is tolPrice plus freight, for example 25.5 + 6 = 31.5. The checked coupon
        // is not subtracted here.
        String sum = MathUtil.twoDecimalPlacesToString(BigDecimal.valueOf(orderInfo.getTolPrice())
                .add(BigDecimal.valueOf(orderInfo.getFreight())).doubleValue());
        holder.tvSum.setText(mActivity.getString(R.string.order_shop_sum, count, sum));

        // 备注：复用的行先摘掉上一家店铺的监听
        if (holder.watcher != null) {
            holder.etNote.removeTextChangedListener(holder.watcher);
        }
        // The old watcher is already removed and the new one is not yet attached, so filling the
        // field writes into no OrderInfo. Without the removal, typing in a reused row would write
        // into the previous shop as well.
        holder.etNote.setText(orderInfo.getBeizhu());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The note is stored trimmed, so a rebind shows it without leading or trailing
                // spaces.
                orderInfo.setBeizhu(s.toString().trim());
            }
        };
        holder.etNote.addTextChangedListener(holder.watcher);
    }

    private String checkedTitle(OrderInfo orderInfo) {
        OrderInfo.ClistBean coupon = orderInfo.getCheckedCoupon();
        return coupon == null ? "" : coupon.getTitles();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ShopHolder extends RecyclerView.ViewHolder {
        TextView tvShop;
        RecyclerView rv;
        View rlCoupon;
        TextView tvCoupon;
        TextView tvFreight;
        EditText etNote;
        TextView tvSum;
        /**
         * Holds the watcher now attached to etNote, so the next bind can remove it.
         */
        TextWatcher watcher;

        ShopHolder(View itemView) {
            super(itemView);
            tvShop = itemView.findViewById(R.id.order_shop_name);
            rv = itemView.findViewById(R.id.order_shop_rv);
            rlCoupon = itemView.findViewById(R.id.order_shop_coupon_rl);
            tvCoupon = itemView.findViewById(R.id.order_shop_coupon);
            tvFreight = itemView.findViewById(R.id.order_shop_freight);
            etNote = itemView.findViewById(R.id.order_shop_note);
            tvSum = itemView.findViewById(R.id.order_shop_sum);
        }
    }
}
