/*
 * Shows one doctor per item_doctor row, with the name and a circular head image, and makes the
 * row's talk view start a chat. A tap first passes a login check and then branches on the
 * logged-in user's role. Role 1 opens ChatActivity with the doctor's phone, and role 2 gets a
 * centred toast.
 */
package com.mivilor.sharingan.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.DoctorsListBean;
import com.mivilor.sharingan.ui.doctors.activity.ChatActivity;
import com.mivilor.sharingan.utils.LoginUtil;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class DoctorsAdapter extends BaseQuickAdapter<DoctorsListBean, BaseViewHolder> {

    public DoctorsAdapter(@Nullable List<DoctorsListBean> data) {
        super(R.layout.item_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorsListBean item) {
        helper.setText(R.id.name, item.getName());
        ImageView iv = helper.getView(R.id.iv);
        ImageLoader.load(iv, item.getHeadImg(), ImageLoader.circleConfig);
        // A fresh listener is set each time a row is bound, so a recycled row always acts on the
        // item it currently shows. The item is final so the anonymous class can capture it.
        helper.getView(R.id.talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If checkLogin returns false, nothing else happens, and the user bean is read
                // only after it passes.
                if (LoginUtil.checkLogin(mContext)) {
                    // Only roles 1 and 2 are handled, so any other role value makes the tap do
                    // nothing. The toast tells a doctor that doctors cannot ask doctors questions.
                    if (App.getUserBean().getRole() == 1) {
                        ChatActivity.newIntent(mContext, "1", item.getPhone());
                    } else if (App.getUserBean().getRole() == 2) {
                        ToastUtil.showCenterSingleMsg("您是医师，不能向医师提问");
                    }
                }
            }
        });

    }
}
