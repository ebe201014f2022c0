/*
 * Binds the choices of one specification group as checkboxes; whenever a choice is toggled, it
 * recomputes which choices in every group can still be picked and which product the full selection
 * names. Each product's specs field is a comma-joined list of choice ids, one per group, in group
 * order. A choice stays enabled when some product contains it together with the current picks of
 * all the other groups. checkedChanged and initCheckable share this calculation and report the
 * matched product, or null, to the listener; they write the flags onto the shared bean, so the
 * owning list must rebind to show them.
 */
package com.mivilor.sharingan.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityBean;
import com.mivilor.sharingan.view.viewholder.CommodityPopViewHolder;
import com.mivilor.sharingan.view.viewholder.CommoditySpecViewHolder;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class CommoditySpecAdapter extends RecyclerView.Adapter<CommoditySpecViewHolder> {

    private final Context mContext;
    private final NativeCommodityBean mCommodityBean;
    /**
     * Holds the choices of the group at mPosition only; the other groups are reached through
     * mCommodityBean.
     */
    private final List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> mSpecList;
    private final int mPosition;
    /**
     * Notified with the matched product after each recomputation; CommodityAdapter sets it only
     * after initCheckable has run.
     */
    private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

    public CommoditySpecAdapter(Context context, NativeCommodityBean commodityBean, int position) {
        mContext = context;
        mCommodityBean = commodityBean;
        mPosition = position;
        mSpecList = mCommodityBean.getDescBean().getSpecList().get(mPosition).getSpec();
    }

    @Override
    public CommoditySpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity_type, parent, false);
        return new CommoditySpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommoditySpecViewHolder holder, final int position) {
        NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean = mSpecList.get(position);
        holder.checkBox.setText(specBean.getTitle());
        // A disabled choice means no product combines it with the picks made in the other groups.
        holder.checkBox.setEnabled(specBean.isEnable());
        // 复用的holder先摘掉上一行的监听，免得setChecked以旧位置回调
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(specBean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedChanged(position, isChecked);
            }
        });
    }

    /**
     * Applies a toggle at position within this group, then recomputes availability across all
     * groups.
     */
    private void checkedChanged(final int position, boolean isChecked) {
        mSpecList.get(position).setChecked(isChecked);
        // One choice per group: checking one clears the rest, while unchecking leaves the group
        // with no pick.
        if (isChecked) {
            for (int i = 0; i < mSpecList.size(); i++) {
                if (i != position) {
                    mSpecList.get(i).setChecked(false);
                }
            }
        }

        // The other groups start disabled here; the final loop sets their real state.
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            if (i != mPosition) {
                NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
                    specBean.setEnable(false);
                }
            }
        }

        // Holds one entry per group: the id of its checked choice, or null when none is checked.
        List<String> checkIdList = new ArrayList<>();
        //获取每个规格的当前选中ID
        for (NativeCommodityBean.DescBean.SpecListBean specListBean : mCommodityBean.getDescBean().getSpecList()) {
            String id = null;
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean spec : specListBean.getSpec()) {
                if (spec.isChecked()) {
                    id = spec.getId();
                }
            }
            checkIdList.add(id);
        }

        //拼接当前选中的ID串
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas in group order; a null id is appended as the text null, so
        // with c1 checked in the first group and nothing in the second, the string is c1,null.
        for (String s : checkIdList) {
            if (EmptyUtil.isEmpty(sb.toString())) {
                sb.append(s);
            } else {
                sb.append("," + s);
            }
        }

        // One list per group collects the ids that stay enabled in that group.
        List<List<String>> idListList = new ArrayList<>();
        List<NativeCommodityBean.DescBean.SpecListBean> specLists = mCommodityBean.getDescBean().getSpecList();
        for (int i = 0; i < specLists.size(); i++) {
            List<String> enableIdList = new ArrayList<>();
            idListList.add(enableIdList);
        }
        //最终确定商品
        NativeCommodityBean.ProListBean proListBeanCallback = null;
        //获取各个proList的SpecId串分组
        for (NativeCommodityBean.ProListBean proListBean : mCommodityBean.getProList()) {
            String s = proListBean.getSpecs();
            // A product whose specs string matches exactly becomes the result; if several match,
            // the last one wins.
            if (sb.toString().equals(s)) {//如果ID组合found指定的商品，就选中proList
                proListBeanCallback = proListBean;
            }
            // Both checkIdList and idListList are indexed by position, so each specs string must
            // list no more ids than there are groups, in group order.
            String[] specs = s.split(",");
            for (int i = 0; i < specs.length; i++) {
                // specs[i] stays available when this product agrees with the pick in every other
                // group that has one; groups without a pick impose nothing. Example: with products
                // c1,s1 and c2,s2 and only c1 picked, c1, c2 and s1 are collected, but s2 is not,
                // because its product has c2 where c1 is picked.
                boolean enableSpecs = true;
                for (int j = 0; j < specs.length; j++) {
                    if (EmptyUtil.isEmpty(checkIdList.get(j))) {
                        continue;
                    }
                    if (i == j) {
                        continue;
                    }
                    if (!specs[j].equals(checkIdList.get(j))) {
                        enableSpecs = false;
                    }
                }
                if (enableSpecs) {
                    idListList.get(i).add(specs[i]);
                }
            }
        }


        // Every choice in every group, this one included, is enabled only if its id was collected
        // for its group; this overrides the earlier disabling of the other groups.
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
                if (idListList.get(i).contains(specBean.getId())) {
                    specBean.setEnable(true);
                } else {
                    specBean.setEnable(false);
                }
            }
        }
        // Reports the matched product, or null when the selection is incomplete or names no
        // product.
        if (onSpecChangedListener != null) {
            onSpecChangedListener.onSpecChanged(proListBeanCallback);
        }
    }

    /**
     * Runs the same availability and match calculation as checkedChanged from the current checked
     * flags, without changing any pick, so a row's first display already shows the correct enabled
     * states.
     */
    public void initCheckable() {
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            if (i != mPosition) {
                NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
                    specBean.setEnable(false);
                }
            }
        }

        List<String> checkIdList = new ArrayList<>();
        //获取每个规格的当前选中ID
        for (NativeCommodityBean.DescBean.SpecListBean specListBean : mCommodityBean.getDescBean().getSpecList()) {
            String id = null;
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean spec : specListBean.getSpec()) {
                if (spec.isChecked()) {
                    id = spec.getId();
                }
            }
            checkIdList.add(id);
        }

        //拼接当前选中的ID串
        StringBuilder sb = new StringBuilder();
        for (String s : checkIdList) {
            if (EmptyUtil.isEmpty(sb.toString())) {
                sb.append(s);
            } else {
                sb.append("," + s);
            }
        }

        List<List<String>> idListList = new ArrayList<>();
        List<NativeCommodityBean.DescBean.SpecListBean> specLists = mCommodityBean.getDescBean().getSpecList();
        for (int i = 0; i < specLists.size(); i++) {
            List<String> enableIdList = new ArrayList<>();
            idListList.add(enableIdList);
        }
        //最终确定商品
        NativeCommodityBean.ProListBean proListBeanCallback = null;
        //获取各个proList的SpecId串分组
        for (NativeCommodityBean.ProListBean proListBean : mCommodityBean.getProList()) {
            String s = proListBean.getSpecs();
            if (sb.toString().equals(s)) {//如果ID组合found指定的商品，就选中proList
                proListBeanCallback = proListBean;
            }
            String[] specs = s.split(",");
            for (int i = 0; i < specs.length; i++) {
                boolean enableSpecs = true;
                for (int j = 0; j < specs.length; j++) {
                    if (EmptyUtil.isEmpty(checkIdList.get(j))) {
                        continue;
                    }
                    if (i == j) {
                        continue;
                    }
                    if (!specs[j].equals(checkIdList.get(j))) {
                        enableSpecs = false;
                    }
                }
                if (enableSpecs) {
                    idListList.get(i).add(specs[i]);
                }
            }
        }
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
                if (idListList.get(i).contains(specBean.getId())) {
                    specBean.setEnable(true);
                } else {
                    specBean.setEnable(false);
                }
            }
        }
        if (onSpecChangedListener != null) {
            onSpecChangedListener.onSpecChanged(proListBeanCallback);
        }
    }

    @Override
    public int getItemCount() {
        // One checkbox per choice in this group.
        return mSpecList.size();
    }

    public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }
}
