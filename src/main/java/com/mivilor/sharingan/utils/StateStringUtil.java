/*
 * Maps server status codes to Chinese display labels.
 */
package com.mivilor.sharingan.utils;

/**
 * 状态码的中文转换
 */
public class StateStringUtil {

    public static String getState(String status){
        // status must be non-null, because a switch on a null String throws NullPointerException;
        // an unlisted code is returned unchanged, and NOT_USE and NO_USE both map to the same
        // label.
        switch (status){
            case "NOT_USE":
                status = "未使用";
                break;
            case "NO_USE":
                status = "未使用";
                break;
            case "USED":
                status = "已使用";
                break;
            case "WAIT_DELIVERY":
                status = "待发货";
                break;
            case "DELIVERYED":
                status = "已发货";
                break;
        }
        return status;
    }

    //wait_open待开奖，success竞猜成功，fail竞猜失败
    public static String getGuessState(String status){
        // Starts empty, so an unrecognized guess state displays as nothing; a null status throws,
        // as in getState.
        String str = "";
        switch (status){
            case "wait_open":
                str = "待开奖";
                break;
            case "success":
                str = "竞猜成功";
                break;
            case "fail":
                str = "竞猜失败";
                break;
        }
        return str;
    }
}
