/*
 * Backs the address chooser. Each method forwards to apiService with a fixed action name as the
 * first argument and returns that Observable unchanged.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.ChooseAddressContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 选择地址
 */
public class ChooseAddressModel extends ChooseAddressContract.Model {
    @Override
    public Observable<CommonBean> getAddressList() {
        // Fetches the address list by action name.
        return apiService.getAction("hjsg_address_list");
    }

    @Override
    public Observable<CommonBean> deleteAddress(String id) {
        // The id is forwarded as given under the hjsg_address_delete action.
        return apiService.deleteAddress("hjsg_address_delete",id);
    }
}
