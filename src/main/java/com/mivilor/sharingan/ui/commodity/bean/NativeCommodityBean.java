/*
 * Describes one product page in two parts: DescBean with the shared text, images, lowest price and
 * spec groups, and a list of ProListBean, each a buyable variant with its own id, image, price and
 * option ids. Most fields have getters only. The collect flag and each option's checked and enable
 * flags have setters, so a favourite toggle or a spec picker can mark state on these objects in
 * place instead of rebuilding them. A picker links the two parts by matching the checked options
 * of each group against a variant's specs string.
 */
package com.mivilor.sharingan.ui.commodity.bean;

import java.util.List;

/**
 * A product's detail: its spec groups and the concrete products (one per spec combination).
 */
public class NativeCommodityBean {

    /**
     * Holds what every variant shares; its minSalePrice is the page-wide figure, while each
     * ProListBean carries its own minSalePrice for the chosen variant.
     */
    private DescBean descBean;
    private List<ProListBean> proList;

    public DescBean getDescBean() {
        return descBean;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public static class DescBean {

        private String productName;
        private String introduce;
        private String imagePath;
        private double minSalePrice;
        private String shopName;
        private int saleCounts;
        private List<String> detailImgs;
        /** whether the user has it in the favourites */
        private boolean collect;
        private int canbuyQuantity;
        /**
         * The group order in this list is the order the ids appear in each ProListBean's specs
         * string, so it must not be re-sorted before matching.
         */
        private List<SpecListBean> specList;

        public String getProductName() {
            return productName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getMinSalePrice() {
            return minSalePrice;
        }

        public String getShopName() {
            return shopName;
        }

        public int getSaleCounts() {
            return saleCounts;
        }

        public List<String> getDetailImgs() {
            return detailImgs;
        }

        public boolean isCollect() {
            return collect;
        }

        /**
         * The only setter on DescBean, so a favourite toggle can update the shown state without
         * refetching the page.
         */
        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public int getCanbuyQuantity() {
            return canbuyQuantity;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        /**
         * One spec group, e.g. colour, with its options.
         */
        public static class SpecListBean {

            private String name;
            /**
             * Options of one group; a picker normally keeps at most one of them checked at a time.
             */
            private List<SpecBean> spec;

            public String getName() {
                return name;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * One option of a group. checked and enable are local choice state.
             */
            public static class SpecBean {

                private String id;
                private String title;
                /**
                 * Both flags start false, as Java defaults, so a freshly built option is unchecked
                 * and disabled until a picker sets them.
                 */
                private boolean checked;
                private boolean enable;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }
            }
        }
    }

    /**
     * One concrete product. specs is its option ids, one per group in group order, joined by ",".
     */
    public static class ProListBean {

        /** the SKU id that the cart and buy-now take */
        private String id;
        private String specsStr;
        private String imagePath;
        private double minSalePrice;
        /**
         * To find the variant for a choice, join each group's checked option id in group order
         * with ","; for example, with colour options "1","2" and size options "5","6", picking
         * colour 2 and size 5 gives "2,5", which matches the variant whose specs is "2,5".
         */
        private String specs;

        public String getId() {
            return id;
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

        public String getSpecs() {
            return specs;
        }
    }
}
