/*
 * Shows coupons offered for sale, with face value, bonus points, sale price, description and
 * minimum spend.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.CouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponListAdapter(@Nullable List<CouponListBean> data) {
        super(R.layout.item_coupon_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        String sellPrice;
        // Uses money when buyMoney is positive and points otherwise; for example, buyMoney 0 with
        // buyJifun 50 gives "50积分".
        if (item.getBuyMoney() > 0) {
            sellPrice = item.getBuyMoney() + "元";
        } else {
            sellPrice = item.getBuyJifun() + "积分";
        }
        // Points are appended only when both are positive, so buyMoney 10 with buyJifun 50 gives
        // "10元 50积分".
        sellPrice = sellPrice + (item.getBuyMoney() > 0 && item.getBuyJifun() > 0 ? " " + item.getBuyJifun() + "积分" : "");

        helper.setText(R.id.coupon_money, "" + (int) item.getMoneys())
                .setText(R.id.jifun, "送" + item.getJifun() + "积分")
                .setText(R.id.name, "售价:" + sellPrice)
                .setText(R.id.introduce, item.getIntroduce())
                .setText(R.id.time, "满" + item.getUseMo() + "元可用")
        ;

    }

}
