/*
 * Lists doctor messages by their class name in item_doctor_message rows and opens
 * MessageDetailActivity when a message text is tapped. The tapped item's id travels to that screen
 * as an intent extra, and the adapter's context starts the activity.
 */
package com.mivilor.sharingan.ui.main.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.DoctorsMessageBean;
import com.mivilor.sharingan.ui.doctors.activity.MessageDetailActivity;

import java.util.List;

public class DoctorsMessageAdapter extends BaseQuickAdapter<DoctorsMessageBean, BaseViewHolder> {

    public DoctorsMessageAdapter(@Nullable List<DoctorsMessageBean> data) {
        super(R.layout.item_doctor_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorsMessageBean item) {
        helper.setText(R.id.message, item.getClassName());
        // The listener is re-set on every bind, so a recycled row opens the message it currently
        // displays.
        helper.getView(R.id.message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                // The key "id" is how the detail screen finds this message, so it must match the
                // key that screen reads.
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
