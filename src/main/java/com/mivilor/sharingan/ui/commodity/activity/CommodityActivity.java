/*
 * Shows one product's detail, fetched by the "id" extra of the starting intent.
 * loadCommodityDetail fills the views and hands each detail image to a separate image presenter.
 * Clicks do nothing until the detail has arrived. The collect button adds or removes the
 * favourite, and the spec, cart and buy buttons open the spec pop-up. The pop-up reports the
 * chosen product and count. Buy-now opens OrderActivity with them, and add-to-cart sends them
 * through the presenter, closing the pop-up once the presenter answers.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityBean;
import com.mivilor.sharingan.ui.commodity.contract.CommdityImgContract;
import com.mivilor.sharingan.ui.commodity.contract.CommodityContract;
import com.mivilor.sharingan.ui.commodity.model.CommodityImgModel;
import com.mivilor.sharingan.ui.commodity.model.CommodityModel;
import com.mivilor.sharingan.ui.commodity.presenter.CommodityImgPresenter;
import com.mivilor.sharingan.ui.commodity.presenter.CommodityPresenter;
import com.mivilor.sharingan.view.dialog.CommodityPopWindow;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.MathUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

/**
 * 商品详情：商品信息、图文详情、收藏，规格弹窗里加入购物车或立即购买。
 */
public class CommodityActivity extends BaseActivity<CommodityModel, CommodityPresenter>
        implements CommodityContract.View, CommdityImgContract.View, View.OnClickListener {

    @BindView(R.id.commodity_iv)
    ImageView ivCommodity;
    @BindView(R.id.commodity_name)
    TextView tvName;
    @BindView(R.id.commodity_introduce)
    TextView tvIntroduce;
    @BindView(R.id.commodity_price)
    TextView tvPrice;
    @BindView(R.id.commodity_shop)
    TextView tvShop;
    @BindView(R.id.commodity_sales)
    TextView tvSales;
    @BindView(R.id.commodity_spec)
    TextView tvSpec;
    @BindView(R.id.commodity_detail_ll)
    LinearLayout llDetail;
    @BindView(R.id.commodity_collect)
    TextView tvCollect;
    @BindView(R.id.commodity_add_cart)
    TextView tvAddCart;
    @BindView(R.id.commodity_buy)
    TextView tvBuy;

    private String mId;
    private NativeCommodityBean mCommodityBean;
    /**
     * The product the chosen specs match; null until every group has a choice.
     */
    private NativeCommodityBean.ProListBean mProduct;
    /**
     * Follows the pop-up's count; back to 1 when the pop-up is dropped, as a new one starts at 1.
     */
    private int mCount = 1;
    private CommodityPopWindow mPopWindow = CommodityPopWindow.getInstance();
    /**
     * Built here and attached in initView with its own model; it loads images only, while
     * presenter handles detail, favourites and cart.
     */
    private CommodityImgPresenter mImgPresenter = new CommodityImgPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
    }

    @Override
    public void initView() {
        setTitle("商品详情");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSpec.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvAddCart.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        presenter.attachView(model, this);
        // The graphic detail's images load through their own presenter, which reports to this view.
        mImgPresenter.attachView(new CommodityImgModel(), this);
        // The same id is used for the detail request and for adding or removing the favourite.
        mId = getIntent().getStringExtra("id");
        presenter.getCommodityDetail(mId);
    }

    @Override
    public void onClick(View v) {
        // Nothing to act on until the detail has arrived.
        if (mCommodityBean == null) {
            return;
        }
        // Every other view with this listener (spec, add to cart, buy) opens the pop-up instead.
        if (v.getId() == R.id.commodity_collect) {
            // The current state picks the call: a collected product is removed, any other is
            // added.
            if (mCommodityBean.getDescBean().isCollect()) {
                presenter.deleteCollect(mId);
            } else {
                presenter.addCollect(mId);
            }
        } else {
            showSpecPop();
        }
    }

    private void showSpecPop() {
        // The pop-up is anchored to the buy button and given the whole detail to build its spec
        // choices.
        mPopWindow.showPop(this, tvBuy, mCommodityBean);
        mPopWindow.setOnSelectChangedListener(new CommodityPopWindow.OnSelectChangedListener() {
            @Override
            public void specChanged(NativeCommodityBean.ProListBean proListBean) {
                // The spec text and price now show the chosen product's values instead of the
                // product-level ones loaded with the detail.
                mProduct = proListBean;
                tvSpec.setText("已选：" + EmptyUtil.checkString(proListBean.getSpecsStr()));
                tvPrice.setText(getString(R.string.commodity_price_format,
                        MathUtil.twoDecimalPlacesToString(proListBean.getMinSalePrice())));
            }

            @Override
            public void countChanged(int proCount) {
                mCount = proCount;
            }

            @Override
            public void buyNow() {
                if (mProduct == null) {
                    ToastUtil.showCenterSingleMsg("请选择商品规格");
                    return;
                }
                Intent intent = new Intent(CommodityActivity.this, OrderActivity.class);
                intent.putExtra("order_type", "order_now");
                // Both values go as strings: the product's id under "product_bean" and, for a
                // count of 2, "2" under "product_count".
                intent.putExtra("product_bean", mProduct.getId());
                intent.putExtra("product_count", String.valueOf(mCount));
                startActivity(intent);
                // Closed at once here, while add-to-cart waits for the presenter's reply before
                // closing.
                dismissPop();
            }

            @Override
            public void addToShoppingCart() {
                if (mProduct == null) {
                    ToastUtil.showCenterSingleMsg("请选择商品规格");
                    return;
                }
                // The count is added to what the cart already holds of this product.
                presenter.updateShoppingCart(mProduct.getId(), String.valueOf(mCount));
            }
        });
    }

    private void dismissPop() {
        mPopWindow.dismiss();
        // Resets the count so the next pop-up and the stored count agree.
        mCount = 1;
    }

    @Override
    public void loadCommodityDetail(NativeCommodityBean bean) {
        mCommodityBean = bean;
        NativeCommodityBean.DescBean desc = bean.getDescBean();
        ImageLoader.load(ivCommodity, desc.getImagePath());
        tvName.setText(desc.getProductName());
        tvIntroduce.setText(EmptyUtil.checkString(desc.getIntroduce()));
        tvPrice.setText(getString(R.string.commodity_price_format, MathUtil.twoDecimalPlacesToString(desc.getMinSalePrice())));
        tvShop.setText(EmptyUtil.checkString(desc.getShopName()));
        tvSales.setText(getString(R.string.have_buy, desc.getSaleCounts() + ""));
        showCollect();
        // Clears the images of any earlier load so a repeated detail does not stack them.
        llDetail.removeAllViews();
        if (!EmptyUtil.isEmpty(desc.getDetailImgs())) {
            for (String url : desc.getDetailImgs()) {
                ImageView iv = new ImageView(this);
                // With full width and wrapped height, this lets each image keep its proportions as
                // it is scaled to the screen width.
                iv.setAdjustViewBounds(true);
                llDetail.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                mImgPresenter.loadImg(iv, url);
            }
        }
    }

    private void showCollect() {
        tvCollect.setText(mCommodityBean.getDescBean().isCollect() ? "已收藏" : "收藏");
    }

    @Override
    public void loadDeleteResult(CommonBean commonBean, boolean isAdd) {
        // The same callback serves both adding and removing; isAdd is the new state, and the label
        // follows it.
        mCommodityBean.getDescBean().setCollect(isAdd);
        showCollect();
        ToastUtil.showCenterSingleMsg(commonBean.getRemsg());
    }

    @Override
    public void loadUpdateShoppingCart(CommonBean commonBean) {
        ToastUtil.showCenterSingleMsg(commonBean.getRemsg());
        // The pop-up closes only after the cart update has answered, and the count goes back to 1.
        dismissPop();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFailure() {

    }
}
