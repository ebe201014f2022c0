/*
 * Serves the favorites list. It pages through favorites and deletes one by id, sending fixed
 * action names to apiService.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.CollectContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 收藏
 */
public class CollectModel extends CollectContract.Model {
    @Override
    public Observable<CommonBean> getCollect(int page, int pageSize) {
        // Page values go out as strings, so page 2 with pageSize 20 is sent as "2" and "20".
        return apiService.getCollectList("hjsg_favorites_list_1",String.valueOf(page),String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> delete(String id) {
        return apiService.deleteCollect("hjsg_favorites_delete_1",id);
    }
}
