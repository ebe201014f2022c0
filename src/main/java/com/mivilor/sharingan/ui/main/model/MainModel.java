/*
 * Requests update information for the app, sending the action name, a client identifier and the
 * installed version code.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.MainContract;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class MainModel extends MainContract.Model {

    @Override
    public Observable<CommonBean> getVersionsInfo() {
        // The version code is converted to a string by appending it to a string literal.
        return apiService.getUpdateInfo("hjsg_version_update", "ytb_android",
                App.getVersionCode(App.appContext) + "");
    }
}
