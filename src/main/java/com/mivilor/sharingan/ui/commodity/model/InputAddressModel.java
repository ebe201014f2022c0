/*
 * Adds or updates a delivery address by forwarding the form fields to apiService. The update takes
 * the same fields plus the address id.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.InputAddressContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 填写地址
 */
public class InputAddressModel extends InputAddressContract.Model {
    @Override
    public Observable<CommonBean> addAddresses(String name,String country, String province, String city, String district,String addressInfo, String phone,String defaultAddress) {
        // Fields reach apiService in the order name, province, city, district, addressInfo, phone,
        // defaultAddress, so that signature's order must match.
        return apiService.addAddress("hjsg_address_add",name,province,city,district,addressInfo,phone,defaultAddress);
    }

    @Override
    public Observable<CommonBean> updateAddress(String id,String name,String country, String province, String city, String district,String addressInfo, String phone,String defaultAddress) {
        return apiService.updateAddress("hjsg_address_update",id,name,province,city,district,addressInfo,phone,defaultAddress);
    }
}
