/*
 * Binds chat messages to rows, choosing the own or the other side's layout by type and deciding
 * whether to show a timestamp. Because index 0 is the newest message, each row is compared with
 * the entry after it. A timestamp shows when more than five minutes separate the two messages, and
 * it always shows on the oldest row. Timestamps within 24 hours of now show only the time, and
 * older ones also show the month and day.
 */
package com.mivilor.sharingan.ui.doctors.activity;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.ChatBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    public ChatAdapter(@Nullable List<ChatBean> data) {
        super(R.layout.item_custom_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        // The position is found with indexOf on the data list, so a row's neighbour depends on
        // where equals first matches the item.
        int size = getData().size();
        int index = getData().indexOf(item);
        if(index != size-1) {
            // the list is reversed, so the next entry is the earlier message
            ChatBean chatBean = getData().get(index+1);
            long gap = item.getCreateTime() - chatBean.getCreateTime();
            // The gap is converted from milliseconds to minutes. For example, a gap of 360000 ms
            // is 6 minutes, which is more than 5, so the time shows, while 240000 ms is 4 minutes
            // and hides it.
            double time = gap * 1f / 1000 / 60;
            helper.getView(R.id.time).setVisibility(time > 5 ? View.VISIBLE : View.GONE);
        }else{
            // The last entry is the oldest message and has nothing to compare with, so its time
            // always shows.
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.time, getTime(item.getCreateTime()));
        // Only type "1" counts as the user's own message, and every other value is drawn on the
        // doctor side.
        boolean isMy = item.getType().equals("1");
        helper.getView(R.id.me_layout).setVisibility(isMy ? View.VISIBLE : View.GONE);
        helper.getView(R.id.doctor_layout).setVisibility(!isMy ? View.VISIBLE : View.GONE);
        if (isMy) {
            ImageLoader.load(helper.getView(R.id.ivUser), EmptyUtil.checkString(item.getUserHeadImg()), ImageLoader.circleConfig);
            helper.setText(R.id.my_message, item.getContent());
        } else {
            ImageLoader.load(helper.getView(R.id.iv_doctor), EmptyUtil.checkString(item.getReplyHeadImg()), ImageLoader.circleConfig);
            helper.setText(R.id.doctor_message, item.getContent());
        }
    }

    private String getTime(long create_time) {
        // The age is converted from milliseconds to hours. For example, a message 30 hours old
        // gets "MM-dd HH:mm", while one 2 hours old gets "HH:mm".
        long age = System.currentTimeMillis() - create_time;
        double hours = age * 1f / 1000 / 60 / 60;
        String format;
        if (hours < 24) {
            format = "HH:mm";
        } else {
            format = "MM-dd HH:mm";
        }
        // The format uses the device's default locale and time zone, because neither is set here.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(create_time));

    }
}
