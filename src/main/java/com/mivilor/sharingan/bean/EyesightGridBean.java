/*
 * Groups a name with first and end readings for the right and left eye, kept as strings, plus a
 * list of dated numeric points. Each GridBean point holds both eyes' values and a time, and its
 * compareTo lets the list be sorted by time. gridRate is filled in separately after construction.
 */
package com.mivilor.sharingan.bean;

import android.support.annotation.NonNull;

import java.util.List;

public class EyesightGridBean {

    private String firstEyeR;
    private String endEyeL;
    private String firstEyeL;
    private String name;
    private String endEyeR;
    /**
     * Null until setItems is called. The list is stored by reference, so later changes to it show
     * through getItems.
     */
    private List<GridBean> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstEyeR() {
        return firstEyeR;
    }

    public void setFirstEyeR(String firstEyeR) {
        this.firstEyeR = firstEyeR;
    }

    public String getFirstEyeL() {
        return firstEyeL;
    }

    public void setFirstEyeL(String firstEyeL) {
        this.firstEyeL = firstEyeL;
    }

    public String getEndEyeR() {
        return endEyeR;
    }

    public void setEndEyeR(String endEyeR) {
        this.endEyeR = endEyeR;
    }

    public String getEndEyeL() {
        return endEyeL;
    }

    public void setEndEyeL(String endEyeL) {
        this.endEyeL = endEyeL;
    }

    public List<GridBean> getItems() {
        return items;
    }

    public void setItems(List<GridBean> items) {
        this.items = items;
    }

    public static class GridBean implements Comparable<GridBean> {

        private double eyeR;
        private double eyeL;
        private long createTime;
        /**
         * Not set by the constructor, so it reads 0f until setGridRate is called.
         */
        private float gridRate;

        public GridBean(double eyeR, double eyeL, long createTime) {
            this.eyeR = eyeR;
            this.eyeL = eyeL;
            this.createTime = createTime;
        }

        public double getEyeR() {
            return eyeR;
        }

        public void setEyeR(double eyeR) {
            this.eyeR = eyeR;
        }

        public double getEyeL() {
            return eyeL;
        }

        public void setEyeL(double eyeL) {
            this.eyeL = eyeL;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public float getGridRate() {
            return gridRate;
        }

        public void setGridRate(float gridRate) {
            this.gridRate = gridRate;
        }

        /**
         * Orders by createTime, oldest first; equal times give 0, so a sort keeps their order.
         */
        @Override
        public int compareTo(@NonNull GridBean o) {
            // Long.compare avoids subtracting two longs and casting the result to int, which can
            // overflow or flip the sign. For times 300, 100 and 200, a sort yields 100, 200, 300.
            return Long.compare(this.getCreateTime(), o.getCreateTime());
        }
    }
}
