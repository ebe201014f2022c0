/*
 * Shows each order as a card holding its order number, total item count with order money, points
 * amount, a nested list of its products, and a status area with two action buttons. convert totals
 * the quantities, builds a fresh inner adapter for the products, then calls switchState to decide
 * what the status label and buttons show. Button taps go to the single AllInOneListener set by the
 * host; when none is set they do nothing.
 */
package com.mivilor.sharingan.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.NativeOrderBean;

import java.util.List;

public class NativeOrderShopAdapter extends BaseQuickAdapter<NativeOrderBean, BaseViewHolder> {
    private AllInOneListener allInOneListener;

    public NativeOrderShopAdapter(@Nullable List<NativeOrderBean> data) {
        super(R.layout.item_native_order_shop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NativeOrderBean item) {
        // Sums buyNum over every product: items with 2 and 3 give 5, and an empty items list gives
        // 0. getItems() must not return null, because the loop would throw.
        int count = 0;
        for (NativeOrderBean.ItemsBean itemsBean : item.getItems()) {
            count += itemsBean.getBuyNum();
        }

        helper.setText(R.id.native_order_shop, "订单号：" + item.getId())
                .setText(R.id.native_order_count_and_price, mContext.getString(R.string.sum_commodity_and_sum_price, String.valueOf(count), String.valueOf(item.getOrderMoney())))
                .setText(R.id.native_order_jifun, mContext.getString(R.string.sum_jifun, String.valueOf(item.getJifunpayMoney())));

        RecyclerView recyclerView = helper.getView(R.id.native_order_rv);
        // A new layout manager and adapter are built on every bind, because a recycled card may
        // have shown a different order.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        NativeOrderCommodityAdapter nativeOrderCommodityAdapter = new NativeOrderCommodityAdapter(item.getItems());
        recyclerView.setAdapter(nativeOrderCommodityAdapter);
        // Freezing the layout stops the inner list from scrolling or relaying out on its own, so
        // it behaves as a fixed block inside the outer card.
        recyclerView.setLayoutFrozen(true);

        switchState(helper, item);
    }

    /**
     * Recycled cards keep their earlier visibility and text, so each handled status sets all three
     * views again. A status outside 1 to 5 matches no case and changes nothing.
     */
    private void switchState(final BaseViewHolder helper, final NativeOrderBean item) {
        TextView tvState = helper.getView(R.id.native_order_state);
        TextView tvLeft = helper.getView(R.id.native_order_left_btn);
        TextView tvRight = helper.getView(R.id.native_order_right_btn);

        switch (item.getOrderStatus()) {
            // Unpaid: the status label is hidden, the left button cancels the order and the right
            // button goes to payment.
            case 1://待付款
                tvState.setVisibility(View.GONE);
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);

                tvLeft.setText(R.string.cancel_order);
                tvRight.setText(R.string.go_to_pay);

                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read when the button is clicked, not when the card
                        // is bound, so a listener set after the list is shown still takes effect.
                        if (allInOneListener != null) {
                            allInOneListener.cancelOrder(item);
                        }
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null) {
                            allInOneListener.goToPay(item);
                        }
                    }
                });
                break;
            case 2://待发货
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.wait_post);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
            // Shipped: the label shows as already posted, and the buttons offer a logistics lookup
            // and receipt confirmation.
            case 3://待收货
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_post);
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);

                tvLeft.setText(R.string.check_Logistical);
                tvRight.setText(R.string.confirm_receive);

                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null) {
                            allInOneListener.checkLogistics(item);
                        }
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null) {
                            allInOneListener.confirmReceive(item);
                        }
                    }
                });
                break;
            // Statuses 4 and 5 only show the closed or finished label and hide both buttons; these
            // are the values the order pager sends for its last two tabs.
            case 4:
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_close);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
            case 5:
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_finish);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null makes every button do nothing.
     */
    public void setAllInOneListener(NativeOrderShopAdapter.AllInOneListener allInOneListener) {
        this.allInOneListener = allInOneListener;
    }

    /**
     * Each callback receives the order object that was bound to the card, not a position.
     */
    public interface AllInOneListener {
        void cancelOrder(NativeOrderBean orderBean);

        void goToPay(NativeOrderBean orderBean);

        void checkLogistics(NativeOrderBean orderBean);

        void confirmReceive(NativeOrderBean orderBean);
    }
}
