/*
 * Binds each article to the item_article layout. It loads the image through ImageLoader with the
 * rounded-corner config, puts the title in tv_info, and puts the author and creation time in
 * tv_date.
 */
package com.mivilor.sharingan.ui.discovery.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.ArticleBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.TimeUtils;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {
    public ArticleAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoader.load(ivImg, EmptyUtil.checkString(item.getNewsImg()),ImageLoader.cornersConfig);
        helper.setText(R.id.tv_info, item.getTltle());
        // The author and the time are joined by three spaces, a pipe and three spaces, with the
        // time formatted by the MM_DD_HH_MM pattern.
        helper.setText(R.id.tv_date, item.getAddUser() + "   |   "
                + TimeUtils.getFormatTime(item.getCreateTime(), TimeUtils.MM_DD_HH_MM));
    }
}
