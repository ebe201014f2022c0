/*
 * Declares the view, presenter and model roles for listing and deleting shipping addresses. Both
 * model calls return an rx Observable of the generic CommonBean, so the presenter has to unwrap it
 * into AddressBean items before calling showAddressList.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface ChooseAddressContract {
    interface View extends BaseView {
        void showAddressList(List<AddressBean> list);

        void deleteSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {


        public abstract void getAddressList(boolean needLoading);

        /**
         * The model's deleteAddress takes only the id, so the list argument stays on the presenter
         * side and is never sent through the model.
         */
        public abstract void deleteAddress(String addressId,List<AddressBean> list);
    }

    abstract class Model extends BaseModel<ApiService> {
        //获取收货地址列表
        public abstract Observable<CommonBean> getAddressList();

        //删除收货地址
        public abstract Observable<CommonBean> deleteAddress(String addressId);
    }
}
