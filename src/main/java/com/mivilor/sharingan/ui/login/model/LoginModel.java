/*
 * Forwards the credentials to the inherited apiService login call with a fixed first argument and
 * returns its Observable without subscribing.
 */
package com.mivilor.sharingan.ui.login.model;

import com.mivilor.sharingan.ui.login.contract.LoginContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class LoginModel extends LoginContract.Model {
    @Override
    public Observable<CommonBean> login(String account, String password) {
        return apiService.login("hjsg_my_user_login", account, password);
    }
}
