package com.mivilor.sharingan.ui.commodity.bean;

/**
 * A province read from yhj_province.txt ("code-name" lines). Once a city is chosen it is posted
 * on EventBus with cityName set.
 */
public class AreaBean {

    private String areaCode;
    private String areaName;
    private String cityName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
