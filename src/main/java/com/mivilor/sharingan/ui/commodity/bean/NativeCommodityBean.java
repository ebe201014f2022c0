package com.mivilor.sharingan.ui.commodity.bean;

import java.util.List;

/**
 * A product's detail: its spec groups and the concrete products (one per spec combination).
 */
public class NativeCommodityBean {

    private DescBean descBean;
    private List<ProListBean> proList;

    public DescBean getDescBean() {
        return descBean;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public static class DescBean {

        private int canbuyQuantity;
        private List<SpecListBean> specList;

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

        private String imagePath;
        private double minSalePrice;
        private String specs;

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
