/*
 * Fetches the user's eyesight data with one parameterless action request, returned as an
 * Observable for the presenter.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.EyesightContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class EyesightModel extends EyesightContract.Model{

    @Override
    public Observable<CommonBean> getEyesData() {
        return apiService.getAction("hjsg_my_user_myopia_info");
    }
}
