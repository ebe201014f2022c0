/*
 * Binds each CureStandardBean to a row of item_cure_standard. The adapter base inflates that
 * layout for each item and calls convert with the row's holder, which loads the item image with
 * rounded corners and sets the single text line.
 */
package com.mivilor.sharingan.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.CureStandardBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class CureStandardAdapter extends BaseQuickAdapter<CureStandardBean, BaseViewHolder> {

    public CureStandardAdapter(@Nullable List<CureStandardBean> data) {
        super(R.layout.item_cure_standard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CureStandardBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The image address goes through EmptyUtil.checkString before it reaches the loader, so
        // the loader never gets the raw bean value.
        ImageLoader.load(ivImg, EmptyUtil.checkString(item.getNewsImg()), ImageLoader.cornersConfig);
        helper.setText(R.id.tv_info, item.getTltle());

    }
}
