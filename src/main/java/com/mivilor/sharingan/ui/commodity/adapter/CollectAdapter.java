/*
 * Shows favourited products with image, name, price, shop and sales count. When editing, each row
 * shows a checkbox bound to the bean's delete flag. A single shared listener finds the row's bean
 * through the checkbox tag, sets the flag, and then calls DataChangeListener. setEdit toggles the
 * mode and redraws all rows.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.CollectListBean;
import com.mivilor.sharingan.ui.commodity.viewholder.CollectHolder;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.MathUtil;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectListBean, CollectHolder> {

    private boolean isEdit;
    /**
     * One listener serves every row; the bean comes from the checkbox tag, which convert sets
     * before attaching the listener.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            CollectListBean bean = (CollectListBean) compoundButton.getTag();
            bean.setDelete(isChecked);
            if(dataChangeListener != null){
                // Lets the owner react to each change in selection, for example by recounting the
                // rows marked for deletion.
                dataChangeListener.onDataChangeListener();
            }
        }
    };
    private DataChangeListener dataChangeListener;

    public CollectAdapter(List<CollectListBean> data,boolean isEdit) {
        super(R.layout.item_collect, data);
        this.isEdit = isEdit;
    }

    public void setEdit(boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CollectHolder holder, CollectListBean bean) {
        ImageLoader.load(holder.ivCommodity,bean.getImagePath());
        if(isEdit){
            // Detached first so that the setChecked below, which restores the bean's state on a
            // recycled view, does not fire the listener.
            holder.cbCollect.setOnCheckedChangeListener(null);
            holder.cbCollect.setVisibility(View.VISIBLE);
            holder.cbCollect.setChecked(bean.isDelete());
            holder.cbCollect.setTag(bean);
            holder.cbCollect.setOnCheckedChangeListener(checkedChangeListener);
        }else{
            holder.cbCollect.setVisibility(View.GONE);
        }
        holder.tvDescription.setText(bean.getProductName());
        holder.tvPrice.setText(MathUtil.twoDecimalPlacesToString(bean.getMinSalePrice()));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getShopName()));
        // The sale count is turned into a string before being substituted into the have_buy
        // format.
        holder.tvSales.setText(mContext.getString(R.string.have_buy,bean.getSaleCounts()+""));

    }

    public DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener{
        void onDataChangeListener();
    }

}
