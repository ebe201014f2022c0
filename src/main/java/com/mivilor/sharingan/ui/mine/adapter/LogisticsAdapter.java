/*
 * Renders a shipment's tracking traces as a vertical timeline, one row per trace showing station
 * and time. The row holding the list's first element is drawn in orange with its icon enabled, and
 * every other row uses the body text colour. The connector line above the first row and the one
 * below the last row are hidden, so the timeline has clean ends.
 */
package com.mivilor.sharingan.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.LogisticsBean;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.TracesBean, BaseViewHolder> {
    public LogisticsAdapter(@Nullable List<LogisticsBean.TracesBean> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.TracesBean item) {
        helper.setText(R.id.logistics_station, EmptyUtil.checkString(item.getAcceptStation()))
                .setText(R.id.logistics_time, EmptyUtil.checkString(item.getAcceptTime()));

        // The row's place in the list is found by reference identity against the adapter's data,
        // not by position. If the same object appears twice, each occurrence is styled as first.
        if (getData().get(0) == item) {
            ((TextView) helper.getView(R.id.logistics_station)).setTextColor(mContext.getResources().getColor(R.color.orange));
            ((TextView) helper.getView(R.id.logistics_time)).setTextColor(mContext.getResources().getColor(R.color.orange));
            helper.getView(R.id.logistics_iv).setEnabled(true);
        } else {
            ((TextView) helper.getView(R.id.logistics_station)).setTextColor(mContext.getResources().getColor(R.color.body_text2));
            ((TextView) helper.getView(R.id.logistics_time)).setTextColor(mContext.getResources().getColor(R.color.body_text2));
            helper.getView(R.id.logistics_iv).setEnabled(false);
        }
        // INVISIBLE rather than GONE keeps the line's space in the layout. With a single trace,
        // both first_line and last_line end up INVISIBLE.
        helper.getView(R.id.last_line).setVisibility(getData().get(getData().size() - 1) == item ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.first_line).setVisibility(getData().get(0) == item ? View.INVISIBLE : View.VISIBLE);
    }
}
