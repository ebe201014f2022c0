/*
 * Requests tracking information for a shipment, passing the tracking number and carrier name
 * unchanged to the shared apiService under one fixed action.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.LogisticsContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class LogisticsModel extends LogisticsContract.Model{

    @Override
    public Observable<CommonBean> loadData(String expNo, String expName) {
        return apiService.getLogisticsInfo("other_get_kd_msg", expNo, expName);
    }
}
