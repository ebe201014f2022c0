/*
 * Declares the roles for creating or editing a shipping address; every address field, including
 * isDefault, is passed as a String, and the view declares only an addSuccess callback.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.mivilor.sharingan.net.ApiService;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface InputAddressContract {
    interface View extends BaseView {

        void addSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void addAddress(String addressName, String country, String province, String city, String area,
                                    String address, String phone, String isDefault);

        /**
         * Takes the same eight fields as addAddress, in the same order, with addressId in front.
         */
        public abstract void updateAddress(String addressId, String addressName, String country, String province, String city, String area,
                                           String address, String phone, String isDefault);
    }

    abstract class Model extends BaseModel<ApiService> {
        //新增收货地址
        public abstract Observable<CommonBean> addAddresses(String addressName, String country, String province, String city, String area,
                                  String address, String phone, String isDefault);

        /**
         * The model names its create call addAddresses while this update keeps the presenter's
         * name; the parameter lists match the presenter's methods one for one.
         */
        public abstract Observable<CommonBean> updateAddress(String addressId, String addressName, String country, String province, String city, String area,
                                           String address, String phone, String isDefault);
    }
}
