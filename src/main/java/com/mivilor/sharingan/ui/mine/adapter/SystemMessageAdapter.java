/*
 * Binds SuggestBean entries with the same title and content fields that SuggestAdapter uses, but
 * inflates item_system_message. The row layout is the only difference between the two adapters.
 */
package com.mivilor.sharingan.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.SuggestBean;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SuggestBean, BaseViewHolder> {
    public SystemMessageAdapter(@Nullable List<SuggestBean> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestBean item) {
        helper.setText(R.id.title, EmptyUtil.checkString(item.getTitle()))
                .setText(R.id.content, EmptyUtil.checkString(item.getContent()));
    }
}
