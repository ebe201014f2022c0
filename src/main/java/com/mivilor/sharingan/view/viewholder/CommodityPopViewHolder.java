/*
 * Binds the product selection popup. showContent takes a NativeCommodityBean, reads its purchase
 * limit, enables every spec option, builds a CommodityAdapter for the spec list, and shows the
 * first product entry's image and price. Spec changes from the adapter refresh the image and price
 * and are then forwarded to the listener. The minus and add buttons keep a quantity between 1 and
 * the limit and report each change. The cart and buy buttons only notify the listener, which is
 * optional and checked for null before every call.
 */
package com.mivilor.sharingan.view.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityBean;
import com.mivilor.sharingan.view.adapter.CommodityAdapter;
import com.mivilor.sharingan.view.dialog.CommodityPopWindow;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class CommodityPopViewHolder {

    @BindView(R.id.pop_commodity_iv)
    ImageView imageView;
    @BindView(R.id.pop_commodity_price)
    TextView tvPrice;
    @BindView(R.id.pop_commodity_rv)
    RecyclerView recyclerView;
    @BindView(R.id.pop_commodity_minus)
    ImageView ivMinus;
    @BindView(R.id.pop_commodity_count)
    TextView tvCount;
    @BindView(R.id.pop_commodity_add)
    ImageView ivAdd;
    @BindView(R.id.pop_commodity_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.pop_commodity_buy)
    TextView tvBuy;

    /**
     * Created only when the product has specs; otherwise it stays null and the spec list gets no
     * adapter.
     */
    private CommodityAdapter mAdatper;
    /**
     * Quantity shown in the popup. It starts at 1 and showContent does not reset it, so a later
     * call keeps the previous count.
     */
    private int mCount = 1;
    /**
     * Upper bound for the add button: 99 until showContent replaces it with the product's can-buy
     * quantity.
     */
    private int mMaxCount = 99;

    public CommodityPopViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void showContent(Context context, NativeCommodityBean commodityBean) {
        // The limit is used as given; with a limit of 1 or less, the add button only shows the
        // limit message.
        mMaxCount = commodityBean.getDescBean().getCanbuyQuantity();
        List<NativeCommodityBean.DescBean.SpecListBean> specList = commodityBean.getDescBean().getSpecList();
        if (!EmptyUtil.isEmpty(specList)) {
            for (int i = 0; i < specList.size(); i++) {
                NativeCommodityBean.DescBean.SpecListBean specListBean = specList.get(i);
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
                    // Every spec option is switched on before the adapter is created, so none
                    // starts out disabled.
                    specBean.setEnable(true);
                }
            }
            mAdatper = new CommodityAdapter(context, commodityBean);
            mAdatper.setOnSpecChangedListener(new OnSpecChangedListener() {
                @Override
                public void onSpecChanged(NativeCommodityBean.ProListBean proListBean) {
                    showDetail(proListBean);
                    // The view refresh runs before the listener call, so the listener sees the
                    // popup already showing the new product.
                    if (onSelectChangedListener != null) {
                        onSelectChangedListener.specChanged(proListBean);
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(mAdatper);
        }

        List<NativeCommodityBean.ProListBean> proList = commodityBean.getProList();
        if (!EmptyUtil.isEmpty(proList)) {
            // The first product entry is shown by default until the user picks a spec.
            NativeCommodityBean.ProListBean proListBean = proList.get(0);
            showDetail(proListBean);
        }
    }

    private void showDetail(NativeCommodityBean.ProListBean proListBean) {
        ImageLoader.load(imageView, proListBean.getImagePath(), ImageLoader.defaultConfig, null);
        tvPrice.setText(App.appContext.getString(R.string.commodity_price_format,
                String.valueOf(proListBean.getMinSalePrice())));
        // The count is rewritten on every detail refresh, so it stays visible after a spec change.
        tvCount.setText(String.valueOf(mCount));
    }

    @OnClick({R.id.pop_commodity_minus, R.id.pop_commodity_add, R.id.pop_commodity_shopping_cart,
            R.id.pop_commodity_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_commodity_minus:
                // Decrement stops at 1; a click at 1 does nothing and reports no count change.
                if (mCount > 1) {
                    mCount--;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                }
                break;

            case R.id.pop_commodity_add:
                // For example, with a limit of 3 and a count of 3, the click shows the limit
                // message naming 3 and leaves the count unchanged.
                if (mCount < mMaxCount) {
                    mCount++;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                } else {
                    ToastUtil.showCenterSingleMsg("该商品限购" + mMaxCount + "件");
                }
                break;

            case R.id.pop_commodity_shopping_cart:
                if (onSelectChangedListener != null) {
                    onSelectChangedListener.addToShoppingCart();
                }
                break;

            case R.id.pop_commodity_buy:
                if (onSelectChangedListener != null) {
                    onSelectChangedListener.buyNow();
                }
                break;
        }
    }

    private void onCountChanged() {
        if (onSelectChangedListener != null) {
            onSelectChangedListener.countChanged(mCount);
        }
    }

    /**
     * Set from outside through setOnSelectChangedListener and may stay null, which is why each use
     * is guarded.
     */
    private CommodityPopWindow.OnSelectChangedListener onSelectChangedListener;

    public void setOnSelectChangedListener(CommodityPopWindow.OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    public interface OnSpecChangedListener {
        void onSpecChanged(NativeCommodityBean.ProListBean proListBean);
    }
}
