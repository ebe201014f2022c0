/*
 * Binds each picture to the item_picture layout: the image is loaded with ImageLoader's
 * rounded-corner config and the title is written to tv_info.
 */
package com.mivilor.sharingan.ui.discovery.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.PictureBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {
    public PictureAdapter(@Nullable List<PictureBean> data) {
        super(R.layout.item_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoader.load(ivImg, EmptyUtil.checkString(item.getNewsImg()),ImageLoader.cornersConfig);
        helper.setText(R.id.tv_info, item.getTltle());
    }
}
