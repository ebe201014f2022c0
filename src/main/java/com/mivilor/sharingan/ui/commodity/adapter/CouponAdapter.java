/*
 * Shows coupons in one of two layouts chosen by the type string. Type "1" uses item_coupon, whose
 * use button returns to MainActivity. Any other type uses item_coupon_pay, whose pay and cancel
 * buttons report the coupon to a Listener. Every row shows the amount, title, description and a
 * deadline built from the canuse time.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.CouponBean;
import com.mivilor.sharingan.ui.main.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private String mType;
    private Listener mListener;

    public CouponAdapter(@Nullable List<CouponBean> data, String type) {
        // Compared with equals on type, so type must be non-null; the same value later picks which
        // buttons convert wires.
        super(type.equals("1") ? R.layout.item_coupon : R.layout.item_coupon_pay, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean item) {
        // The amount is cast to int, which drops the fraction, so 9.9 shows as "9".
        helper.setText(R.id.coupon_money, "" + (int) item.getMoneys())
                .setText(R.id.name, item.getTitles())
                .setText(R.id.introduce, item.getIntroduce())
                .setText(R.id.time, getTime(item.getCanuseTime()))
        ;
        if (mType.equals("1")) {
            helper.getView(R.id.use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // CLEAR_TOP removes any activities above an existing MainActivity, and index 2
                    // is passed for it to read.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index", 2);
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.getView(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check, so setListener must be called before any pay or
                    // cancel tap.
                    mListener.pay(item.getId(), item.getBuyJifun(),item.getTitles());
                }
            });
            helper.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.cancel(item.getId());
                }
            });
        }

    }

    /**
     * Treats the value as epoch milliseconds and formats it in the device's default time zone,
     * building a new formatter on each call.
     */
    private String getTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format = simpleDateFormat.format(new Date(time));
        return "使用期限：" + format + "前";
    }

    public interface Listener {
        void pay(String id, int price,String name);

        void cancel(String id);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }
}
