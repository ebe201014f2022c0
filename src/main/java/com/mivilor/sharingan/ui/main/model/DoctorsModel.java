/*
 * Supplies the doctors screen with two requests through the inherited apiService: a paged list
 * whose page index and size come from the caller, and a single unpaged message request.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.DoctorsContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class DoctorsModel extends DoctorsContract.Model {

    @Override
    public Observable<CommonBean> getList(int pageIndex, int pageSize) {
        // Both numbers are turned into strings because getPageList takes string arguments here.
        return apiService.getPageList("hjsg_interact_doctor", String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> getMessage() {
        return apiService.getAction("hjsg_interact_default");
    }
}
