/*
 * Only TYPE_SHOP has a layout; each shop row builds its own product rows into cart_products_ll.
 * convert never changes a flag: it forwards taps to OnCartClickListener, which changes the data
 * and asks for a redraw. isEdit, set through setEdit, switches every box between isCheck and
 * isDelete.
 */
package com.mivilor.sharingan.ui.commodity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.commodity.bean.ShoppingCartListBean;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.MathUtil;

import java.util.List;

/**
 * 购物车：每个店铺一行，店铺下是它的商品。勾选与数量只交给监听者，状态以数据为准；编辑模式下勾的是要删除的商品。
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private boolean isEdit;
    private OnCartClickListener mListener;

    public ShoppingCartAdapter(List<MultiItemEntity> data, OnCartClickListener listener) {
        super(data);
        mListener = listener;
        // Only the shop type is registered, so the data may hold shop items only.
        addItemType(ShoppingCartListBean.TYPE_SHOP, R.layout.item_shopping_cart_shop);
    }

    /**
     * A full redraw is needed because every box changes the flag it shows.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        final ShoppingCartListBean shop = (ShoppingCartListBean) item;
        CheckBox cbShop = helper.getView(R.id.cart_shop_cb);
        cbShop.setText(EmptyUtil.checkString(shop.getShopName()));
        // allDelete starts true, so a shop with no products shows checked in edit mode.
        boolean allDelete = true;
        for (ShoppingCartListBean.CartProductsBean product : shop.getCartProducts()) {
            allDelete = allDelete && product.isDelete();
        }
        // Outside edit mode the shop box shows the shop's own isCheck, not a value taken from its
        // products.
        cbShop.setChecked(isEdit ? allDelete : shop.isCheck());
        cbShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is used without a null check, so a listener is required.
                mListener.onShopClick(shop);
            }
        });

        LinearLayout llProducts = helper.getView(R.id.cart_products_ll);
        // Product rows are dropped and inflated again on each bind, since the holder may have
        // shown another shop with a different number of products.
        llProducts.removeAllViews();
        for (final ShoppingCartListBean.CartProductsBean product : shop.getCartProducts()) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_product, llProducts, false);
            CheckBox cb = row.findViewById(R.id.cart_product_cb);
            cb.setChecked(isEdit ? product.isDelete() : product.isCheck());
            // The CheckBox toggles itself at once; the listener decides, and the next redraw shows
            // the data.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductClick(product);
                }
            });
            ImageLoader.load(row.findViewById(R.id.cart_product_iv), product.getImagePath());
            ((TextView) row.findViewById(R.id.cart_product_name)).setText(product.getProductName());
            ((TextView) row.findViewById(R.id.cart_product_spec)).setText(EmptyUtil.checkString(product.getSpecsStr()));
            ((TextView) row.findViewById(R.id.cart_product_price)).setText(mContext.getString(R.string.commodity_price_format,
                    MathUtil.twoDecimalPlacesToString(product.getMinSalePrice())));
            ((TextView) row.findViewById(R.id.cart_product_count)).setText(String.valueOf(product.getCartNum()));
            row.findViewById(R.id.cart_product_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus always reports -1; the lower limit of 1 is left to the listener.
                    mListener.onCountClick(product, -1);
                }
            });
            row.findViewById(R.id.cart_product_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCountClick(product, 1);
                }
            });
            llProducts.addView(row);
        }
    }

    public interface OnCartClickListener {
        void onShopClick(ShoppingCartListBean shop);

        void onProductClick(ShoppingCartListBean.CartProductsBean product);

        /**
         * delta is +1 or -1.
         */
        void onCountClick(ShoppingCartListBean.CartProductsBean product, int delta);
    }
}
