package com.mivilor.sharingan.ui.commodity.bean;

import java.util.ArrayList;

/**
 * One province of yhj_city.txt: its code and its cities.
 */
public class CityCode {

    private String code;
    private ArrayList<SubBean> sub;

    public String getCode() {
        return code;
    }

    public ArrayList<SubBean> getSub() {
        return sub;
    }

    /**
     * One city of the province.
     */
    public static class SubBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
