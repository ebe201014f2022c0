/*
 * Binds each consultation message to a list row with a circular avatar, sender name, formatted end
 * time, question text and an unread badge. The row does not handle taps itself: taps on the
 * content and right-hand views are passed through the base adapter's child-click mechanism to
 * whoever owns the list.
 */
package com.mivilor.sharingan.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.ConsultMessageBean;
import com.mivilor.sharingan.utils.DateUtil;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class ConsultMessageAdapter extends BaseQuickAdapter<ConsultMessageBean, BaseViewHolder> {
    public ConsultMessageAdapter(@Nullable List<ConsultMessageBean> data) {
        super(R.layout.item_consult_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultMessageBean item) {
        ImageLoader.load(helper.getView(R.id.iv), EmptyUtil.checkString(item.getHeadImg()), ImageLoader.circleConfig);
        helper.setText(R.id.name, EmptyUtil.checkString(item.getNick(), item.getUserAccount()))
                .setText(R.id.time, DateUtil.formatDate(item.getEndtime()))
                .setText(R.id.message, EmptyUtil.checkString(item.getQuestion()));
        TextView tvNumber = helper.getView(R.id.number);
        // A zero or negative unread count hides the badge with GONE, so it takes no space. A count
        // of 3 shows "3".
        if (item.getNoRead() > 0) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(String.valueOf(item.getNoRead()));
        } else {
            tvNumber.setVisibility(View.GONE);
        }
        // Registering both ids lets the owner's child-click listener tell a tap on the message
        // body apart from a tap on the right-hand view.
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.right);
    }
}
