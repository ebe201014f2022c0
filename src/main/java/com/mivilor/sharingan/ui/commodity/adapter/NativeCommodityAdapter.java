/*
 * Shows products with image, name, description, price, shop and sales count, and tapping a row
 * opens CommodityActivity with the product id. In edit mode each row shows a checkbox. A shared
 * listener reads the row's bean from the checkbox tag, sets its delete flag and calls
 * DataChangeListener. setEdit toggles the mode and redraws every row.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.activity.CommodityActivity;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityListBean;
import com.mivilor.sharingan.ui.commodity.viewholder.CollectHolder;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.MathUtil;

import java.util.List;

public class NativeCommodityAdapter extends BaseQuickAdapter<NativeCommodityListBean, CollectHolder> {

    /**
     * Starts false, so rows show no checkbox until setEdit(true) is called.
     */
    private boolean isEdit;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            NativeCommodityListBean bean = (NativeCommodityListBean) compoundButton.getTag();
            // The bean comes from the checkbox tag, which convert sets before it attaches this
            // listener.
            bean.setDelete(isChecked);
            if(dataChangeListener != null){
                dataChangeListener.onDataChangeListener();
            }
        }
    };
    private DataChangeListener dataChangeListener;

    public NativeCommodityAdapter(List<NativeCommodityListBean> data) {
        super(R.layout.item_native_commodity, data);
    }

    public void setEdit(boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CollectHolder holder, final NativeCommodityListBean bean) {
        ImageLoader.load(holder.ivCommodity,bean.getImagePath());
        if(isEdit){
            // Detached before the tag and visibility change so that no stale callback fires during
            // rebinding.
            holder.cbCollect.setOnCheckedChangeListener(null);
            holder.cbCollect.setVisibility(View.VISIBLE);
            holder.cbCollect.setTag(bean);
            holder.cbCollect.setOnCheckedChangeListener(checkedChangeListener);
        }else{
            holder.cbCollect.setVisibility(View.GONE);
        }
        // Sets the introduce text by view id through the holder's base helper, unlike the named
        // fields below.
        holder.setText(R.id.introduce, bean.getIntroduce());
        holder.tvDescription.setText(bean.getProductName());
        holder.tvPrice.setText(MathUtil.twoDecimalPlacesToString(bean.getMinSalePrice()));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getShopName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommodityActivity.class);
                // Sends only the product id; CommodityActivity reads it under the "id" key.
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
        holder.tvSales.setText(mContext.getString(R.string.have_buy, bean.getSaleCounts() + ""));
    }

    public DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onDataChangeListener();
    }

}
