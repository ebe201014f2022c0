/*
 * Cart data comes from presenter.getShoppingCartList and arrives in loadShoppingCartList. The
 * adapter draws each shop and reports taps through onShopClick, onProductClick and onCountClick.
 * Outside edit mode those taps go to the presenter, and the load callbacks redraw the list
 * afterwards. In edit mode they only flip the local delete flags. showBottom rebuilds the bottom
 * bar from products() after every change, and isEdit, passed on through setEdit, decides whether
 * the boxes show isCheck or isDelete.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.adapter.ShoppingCartAdapter;
import com.mivilor.sharingan.ui.commodity.bean.ShoppingCartListBean;
import com.mivilor.sharingan.ui.commodity.contract.ShoppingCartContract;
import com.mivilor.sharingan.ui.commodity.model.ShoppingCartModel;
import com.mivilor.sharingan.ui.commodity.presenter.ShoppingCartPresenter;
import com.mivilor.sharingan.view.widget.BlankView;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.utils.MathUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：按店铺分组；勾选商品、店铺或全选，加减数量，编辑模式下删除，结算进入购物车下单。
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartModel, ShoppingCartPresenter>
        implements ShoppingCartContract.View, ShoppingCartAdapter.OnCartClickListener, View.OnClickListener {

    @BindView(R.id.shopping_cart_rv)
    RecyclerView recyclerView;
    @BindView(R.id.shopping_cart_bottom)
    LinearLayout llBottom;
    @BindView(R.id.shopping_cart_all)
    CheckBox cbAll;
    @BindView(R.id.shopping_cart_total)
    TextView tvTotal;
    @BindView(R.id.shopping_cart_commit)
    TextView tvCommit;

    private ShoppingCartAdapter mAdapter;
    /**
     * In edit mode the check boxes mark products for deletion instead of checking them.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    public void initView() {
        setTitle("购物车");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText("编辑").setOnClickListener(this);
        cbAll.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // The view must be attached before getShoppingCartList is sent through the presenter at
        // the end of initView.
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ShoppingCartAdapter(new ArrayList<MultiItemEntity>(), this);
        recyclerView.setAdapter(mAdapter);
        presenter.getShoppingCartList();
    }

    @Override
    public void onClick(View v) {
        // The title's right text toggles edit mode, and the adapter is told so that every box
        // switches to the other flag.
        if (v.getId() == R.id.tv_title_right) {
            isEdit = !isEdit;
            setRightText(isEdit ? "完成" : "编辑");
            // Marks for deletion do not outlive the edit mode.
            for (ShoppingCartListBean.CartProductsBean product : products()) {
                product.setDelete(false);
            }
            mAdapter.setEdit(isEdit);
            showBottom();
        } else if (v.getId() == R.id.shopping_cart_all) {
            // In edit mode select-all stays local. For example, with 3 products of which 2 are
            // marked, allMarked is false, so mark is true and all three get marked; if all were
            // marked, all would be cleared.
            if (isEdit) {
                boolean mark = !allMarked();
                for (ShoppingCartListBean.CartProductsBean product : products()) {
                    product.setDelete(mark);
                }
                mAdapter.notifyDataSetChanged();
                showBottom();
            } else {
                // Outside edit mode it sends 0 when everything is already checked and 1 otherwise;
                // the check boxes are not touched here.
                presenter.allChoose(allMarked() ? 0 : 1);
            }
        } else if (v.getId() == R.id.shopping_cart_commit) {
            if (isEdit) {
                delete();
            } else {
                settle();
            }
        }
    }

    private void delete() {
        // The presenter gets the adapter's full shop list, whether each product is marked or not.
        presenter.delete(mAdapter.getData());
    }

    /**
     * Checkout in cart mode: the checked cart entries' ids and counts, each joined by ",".
     */
    private void settle() {
        // For example, checked entries with ids 7 and 9 and counts 2 and 1 give "7,9" and "2,1".
        // The comma is added only after the first entry, and both strings are built in the same
        // pass, so their order matches.
        StringBuilder ids = new StringBuilder();
        StringBuilder counts = new StringBuilder();
        for (ShoppingCartListBean.CartProductsBean product : products()) {
            if (product.isCheck()) {
                ids.append(ids.length() == 0 ? "" : ",").append(product.getId());
                counts.append(counts.length() == 0 ? "" : ",").append(product.getCartNum());
            }
        }
        // No checked entry leaves ids empty, so the user sees a toast and stays on the cart.
        if (ids.length() == 0) {
            ToastUtil.showCenterSingleMsg("请选择要结算的商品");
            return;
        }
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("order_type", "shopping_cart");
        intent.putExtra("product_bean", ids.toString());
        intent.putExtra("product_count", counts.toString());
        startActivity(intent);
    }

    /**
     * Flattens all shops' products in adapter order. Every data item is cast to
     * ShoppingCartListBean. The list is new on each call, but it holds the adapter's own beans, so
     * setDelete on them changes what the adapter draws.
     */
    private List<ShoppingCartListBean.CartProductsBean> products() {
        List<ShoppingCartListBean.CartProductsBean> products = new ArrayList<>();
        for (MultiItemEntity entity : mAdapter.getData()) {
            products.addAll(((ShoppingCartListBean) entity).getCartProducts());
        }
        return products;
    }

    /**
     * Whether every product is checked (or, in edit mode, marked for deletion).
     */
    private boolean allMarked() {
        List<ShoppingCartListBean.CartProductsBean> products = products();
        for (ShoppingCartListBean.CartProductsBean product : products) {
            if (isEdit ? !product.isDelete() : !product.isCheck()) {
                return false;
            }
        }
        // An empty cart gives false, so the select-all box shows unchecked with nothing in the
        // cart.
        return !products.isEmpty();
    }

    /**
     * The bottom bar: hidden for an empty cart; the checked products' sum, and checkout or delete.
     */
    private void showBottom() {
        llBottom.setVisibility(mAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        cbAll.setChecked(allMarked());
        // count is the number of checked lines, not units: 3 of one product counts as 1.
        int count = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (ShoppingCartListBean.CartProductsBean product : products()) {
            if (product.isCheck()) {
                count++;
                // The price is multiplied by the cart count and summed in BigDecimal. For example,
                // 2 × 12.5 plus 1 × 3.2 gives 28.2. The total is built in edit mode too, but it is
                // hidden there.
                sum = sum.add(BigDecimal.valueOf(product.getMinSalePrice()).multiply(BigDecimal.valueOf(product.getCartNum())));
            }
        }
        tvTotal.setText(getString(R.string.total_price, MathUtil.twoDecimalPlacesToString(sum.doubleValue())));
        tvTotal.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
        tvCommit.setText(isEdit ? "删除" : "结算(" + count + ")");
    }

    @Override
    public void onShopClick(ShoppingCartListBean shop) {
        if (isEdit) {
            // mark becomes true if any product of the shop is unmarked. A partly marked shop
            // becomes fully marked, and only a fully marked shop is cleared.
            boolean mark = false;
            for (ShoppingCartListBean.CartProductsBean product : shop.getCartProducts()) {
                mark = mark || !product.isDelete();
            }
            for (ShoppingCartListBean.CartProductsBean product : shop.getCartProducts()) {
                product.setDelete(mark);
            }
            mAdapter.notifyDataSetChanged();
            showBottom();
        } else {
            presenter.checkCommodityOfShop(shop);
            // The box shows the data until the server has answered.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProductClick(ShoppingCartListBean.CartProductsBean product) {
        if (isEdit) {
            // In edit mode the tap flips only the local delete mark.
            product.setDelete(!product.isDelete());
            showBottom();
        } else {
            presenter.checkCommodity(product, "");
        }
        // In check mode this redraws the box from unchanged data, which undoes the CheckBox's own
        // toggle until the server result comes back.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCountClick(ShoppingCartListBean.CartProductsBean product, int delta) {
        // Minus stops at 1; the server holds the upper limit.
        if (product.getCartNum() + delta >= 1) {
            // A product at 1 with delta -1 would reach 0, so nothing is sent; plus always goes to
            // the presenter.
            presenter.checkCommodity(product, String.valueOf(delta));
        }
    }

    @Override
    public void loadShoppingCartList(List<MultiItemEntity> list) {
        // setNewData replaces the whole list, and showBottom then recomputes the bar and
        // select-all from the new data.
        mAdapter.setNewData(list);
        showBottom();
    }

    @Override
    public void loadCheckCommodity(CommonBean commonBean, ShoppingCartListBean.CartProductsBean bean) {
        // The shop is checked exactly when all its products are.
        for (MultiItemEntity entity : mAdapter.getData()) {
            ShoppingCartListBean shop = (ShoppingCartListBean) entity;
            if (shop.getCartProducts().contains(bean)) {
                shop.initData();
            }
        }
        mAdapter.notifyDataSetChanged();
        showBottom();
    }

    @Override
    public void loadCheckCommodityOfShopResult(CommonBean commonBean, ShoppingCartListBean bean) {
        // Only redraws and recomputes the bar; neither commonBean nor bean is read here.
        mAdapter.notifyDataSetChanged();
        showBottom();
    }

    @Override
    public void loadBlankPage() {
        BlankView blankView = new BlankView(this);
        blankView.setRes(R.string.blank_shopping_cart, 0, 0);
        mAdapter.setEmptyView(blankView);
        // showBottom hides the bar when the adapter data is empty.
        showBottom();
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
