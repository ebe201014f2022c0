/*
 * Binds each MessageDetailBean to an item_message_detail row: the iv image view loads the bean's
 * news image through ImageLoader, and the message text view shows the value returned by getTltle.
 */
package com.mivilor.sharingan.ui.doctors.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.MessageDetailBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;

import java.util.List;

public class MessageDetailAdapter extends BaseQuickAdapter<MessageDetailBean, BaseViewHolder> {
    public MessageDetailAdapter(@Nullable List<MessageDetailBean> data) {
        // Every row inflates item_message_detail, and the data list may be null, as the annotation
        // allows.
        super(R.layout.item_message_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailBean item) {
        ImageLoader.load(helper.<ImageView>getView(R.id.iv),item.getNewsImg());

        helper.setText(R.id.message,item.getTltle());
    }
}
