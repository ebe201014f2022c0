/*
 * Renders each research result as a question and answer pair in an item_research_result row, with
 * no click handling.
 */
package com.mivilor.sharingan.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.ResearchResultBean;

import java.util.List;

public class ResearchResultAdapter extends BaseQuickAdapter<ResearchResultBean, BaseViewHolder> {

    public ResearchResultAdapter(@Nullable List<ResearchResultBean> data) {
        super(R.layout.item_research_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResearchResultBean item) {
        // setText returns the holder, so both text views are filled in one chained call, with the
        // question from getVoteQuestion and the answer from getVoteAnswer.
        helper.setText(R.id.question, item.getVoteQuestion()).setText(R.id.answer, item.getVoteAnswer());
    }
}
