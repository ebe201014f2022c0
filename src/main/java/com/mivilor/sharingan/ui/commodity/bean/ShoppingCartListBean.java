package com.mivilor.sharingan.ui.commodity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One shop of the cart with its products. ischeck is 1 when checked, else 0.
 */
public class ShoppingCartListBean implements MultiItemEntity {

    public static final int TYPE_SHOP = 1;

    private String id;
    private String shopName;
    private int ischeck;
    private List<CartProductsBean> cartProducts;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isCheck() {
        return ischeck == 1;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public List<CartProductsBean> getCartProducts() {
        return cartProducts;
    }

    /**
     * Called once after parsing: a shop without products gets an empty list, and the shop is
     * checked exactly when it has products and all of them are checked.
     */
    public void initData() {
        if (cartProducts == null) {
            cartProducts = new ArrayList<>();
        }
        boolean all = !cartProducts.isEmpty();
        for (CartProductsBean product : cartProducts) {
            if (!product.isCheck()) {
                all = false;
            }
        }
        ischeck = all ? 1 : 0;
    }

    @Override
    public int getItemType() {
        return TYPE_SHOP;
    }

    /**
     * One product in the cart. id is the cart entry's id; delete is local: marked for removal.
     */
    public static class CartProductsBean {

        private String id;
        private String productName;
        private String specsStr;
        private String imagePath;
        private double minSalePrice;
        private int ischeck;
        private int cartNum;
        private boolean delete;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecsStr() {
            return specsStr;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getMinSalePrice() {
            return minSalePrice;
        }

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public boolean isCheck() {
            return ischeck == 1;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }
    }
}
