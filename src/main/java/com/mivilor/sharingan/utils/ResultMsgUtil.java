/*
 * Interprets a server CommonBean: it shows the server message as a centered toast, tests for
 * success with or without a payload, and checks the result code for an expired token.
 */
package com.mivilor.sharingan.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mivilor.sharingan.R;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class ResultMsgUtil {

    public static void showMsg(CommonBean bean) {
        // A missing bean or a blank message falls back to the generic network error string.
        if (bean == null || TextUtils.isEmpty(bean.getRemsg())) {
            ToastUtil.showCenterSingleMsg(R.string.net_error);
        } else {
            ToastUtil.showCenterSingleMsg(bean.getRemsg());
        }
    }

    public static boolean checkDataSuccess(CommonBean bean){
        // Success alone is not enough here; the payload must also be present.
        return bean != null && bean.isSucceed() && bean.getRedata() != null;
    }

    public static boolean checkSuccess(CommonBean bean){
        return bean != null && bean.isSucceed();
    }

    /**
     * 登录过期 -9999
     */
    public static void showLoginOutDialog(final Context context, CommonBean bean){
        if(bean == null || TextUtils.equals(bean.getRecode(), "-9999")){
            return;
        }
    }

    /**
     * token过期
     */
    public static boolean tokenOverdue(CommonBean bean){
        // Only the exact code 999 counts, and a null bean gives false.
        return bean != null && TextUtils.equals(bean.getRecode(), "999");
    }
}
