/*
 * Wraps two apiService requests as Observables: one submits the selected type and description
 * under a fixed action name, and the other fetches the user's basic info by action name alone.
 */
package com.mivilor.sharingan.ui.discovery.model;

import com.mivilor.sharingan.ui.discovery.contract.ReservationDoctorsContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class ReservationDoctorsModel extends ReservationDoctorsContract.Model {

    @Override
    public Observable<CommonBean> submitData(String type, String describe) {
        return apiService.submitReservationDoctors("hjsg_find_cure", type, describe);
    }

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getAction("hjsg_my_user_basics_info");
    }
}
