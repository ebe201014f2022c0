/*
 * Holds a parcel-tracking reply as fields with getters only, so callers read it but never change
 * it; the step list nests TracesBean entries, each pairing a station text with its time.
 */
package com.mivilor.sharingan.ui.commodity.bean;

import java.util.List;

/**
 * A parcel's tracking: the carrier, the tracking number and its steps, oldest first.
 */
public class LogisticsBean {

    private boolean success;
    private String shipperName;
    private String logisticCode;
    /**
     * Stays null unless filled in when the object is built, so check it before iterating.
     */
    private List<TracesBean> traces;

    public boolean isSuccess() {
        return success;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    /**
     * Each step's time stays a String; nothing here parses it into a date.
     */
    public static class TracesBean {

        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
