/*
 * List adapter for a drop-down chooser: each string item fills the text view of one item_drop_down
 * row.
 */
package com.mivilor.sharingan.view.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;

import java.util.List;

/**
 * 下拉选择框的选项，一行一个文字
 */
public class DropDownAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DropDownAdapter(List<String> data) {
        // data may be null, in which case BaseQuickAdapter starts with an empty list.
        super(R.layout.item_drop_down, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
    }
}
