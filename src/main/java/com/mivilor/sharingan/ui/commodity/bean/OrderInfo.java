package com.mivilor.sharingan.ui.commodity.bean;

import java.util.List;

/**
 * One shop's part of an order being confirmed: its goods, coupons, prices and freight. beizhu is
 * the buyer's note to the shop.
 */
public class OrderInfo {

    private String shopId;
    private String shopName;
    private String beizhu;
    private double tolPrice;
    private double freight;
    private int tolJifen;
    private List<ClistBean> clist;
    private List<GlistBean> glist;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public double getTolPrice() {
        return tolPrice;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public int getTolJifen() {
        return tolJifen;
    }

    public List<ClistBean> getClist() {
        return clist;
    }

    public List<GlistBean> getGlist() {
        return glist;
    }

    /**
     * The shop's checked coupon, or null when it has none.
     */
    public ClistBean getCheckedCoupon() {
        if (clist != null) {
            for (ClistBean bean : clist) {
                if (bean.isChecked()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * One coupon the shop's goods can use: id and moneys (the amount it takes off) come from the
     * server, and the "不使用优惠" entry has neither. checked is the local choice.
     */
    public static class ClistBean {

        private String id;
        private String titles;
        private double moneys;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public double getMoneys() {
            return moneys;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * One line of goods: pid is the product (spec) id, num the quantity.
     */
    public static class GlistBean {

        private String pid;
        private int num;
        private String productName;
        private String imagePath;
        private double price;
        private String specsStr;

        public String getPid() {
            return pid;
        }

        public int getNum() {
            return num;
        }

        public String getProductName() {
            return productName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getPrice() {
            return price;
        }

        public String getSpecsStr() {
            return specsStr;
        }
    }
}
