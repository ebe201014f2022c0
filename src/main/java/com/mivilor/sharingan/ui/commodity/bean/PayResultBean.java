/*
 * Copies the "resultStatus" and "memo" entries of Alipay's result map into fields.
 */
package com.mivilor.sharingan.ui.commodity.bean;

import java.util.Map;

/**
 * Alipay's payV2 result. resultStatus "9000" means paid; memo explains a failure.
 */
public class PayResultBean {

    private String resultStatus;
    private String memo;

    public PayResultBean(Map<String, String> rawResult) {
        // A null map returns early, so construction never throws and both getters then return
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
