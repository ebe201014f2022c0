/*
 * Maps the three register-screen requests onto apiService calls, each with a fixed first string.
 * Register and reset share registerOrForgetPwd with the same arguments and differ only in that
 * string; sendCode uses its own call. Nothing is subscribed here.
 */
package com.mivilor.sharingan.ui.login.model;

import com.mivilor.sharingan.ui.login.contract.RegisterContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class RegisterModel extends RegisterContract.Model {
    @Override
    public Observable<CommonBean> register(String account, String password, String code) {
        return apiService.registerOrForgetPwd("hjsg_my_user_reg", account, password, code);
    }

    @Override
    public Observable<CommonBean> forgetPw(String account, String password, String code) {
        return apiService.registerOrForgetPwd("hjsg_my_forget_pwd", account, password, code);
    }

    @Override
    public Observable<CommonBean> sendCode(String phone) {
        return apiService.sendCode("hjsg_sms_send_code", phone);
    }
}
