/*
 * Feeds a list of VideoBean into BaseQuickAdapter, which inflates item_video for each row and
 * calls convert to fill it with the cover image and title.
 */
package com.mivilor.sharingan.ui.discovery.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.VideoBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

/**
 * Binds each VideoBean to an item_video cell: cover and title.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    public VideoAdapter(@Nullable List<VideoBean> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The image URL goes through EmptyUtil.checkString before ImageLoader loads it with the
        // rounded-corner config.
        ImageLoader.load(ivImg, EmptyUtil.checkString(item.getNewsImg()), ImageLoader.cornersConfig);
        helper.setText(R.id.tv_info, item.getTltle());
    }
}
