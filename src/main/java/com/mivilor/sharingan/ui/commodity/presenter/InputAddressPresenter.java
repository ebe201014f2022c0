/*
 * Sends a new or edited address to the server, and both methods follow the same shape. Each shows
 * loading and calls the model. A succeeded result tells the view addSuccess, anything else shows
 * the server's message, and the loading closes when the call ends. Both pass the area through
 * EmptyUtil.checkString with mArea as its second argument. An edit also carries updateId, the
 * address being changed.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import com.mivilor.sharingan.ui.commodity.contract.InputAddressContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class InputAddressPresenter extends InputAddressContract.Presenter {
    /**
     * Sent as the area when the caller gives none.
     */
    private String mArea = "暂无";

    @Override
    public void addAddress(final String shipTo, final String country, final String province, final String city,
                           final String area, String addr, String phone, String def) {
        view.showLoading("");
        // Only area goes through checkString. shipTo, country, province, city, addr, phone and def
        // reach the model exactly as given.
        addSubscription(model.addAddresses(shipTo, country, province, city, EmptyUtil.checkString(area, mArea), addr, phone, def), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                //保存成功
                if (model.isSucceed()) {
                    view.addSuccess();
                } else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, ending the loading shown above.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void updateAddress(final String updateId, String receiver, String country, String province, String city,
                              String area, String address, String tel, String isDefault) {
        view.showLoading("");
        addSubscription(model.updateAddress(updateId, receiver, country, province, city, EmptyUtil.checkString(area, mArea), address, tel, isDefault),
                new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean model) {
                        //保存成功
                        if (model.isSucceed()) {
                            // An update reports through the same addSuccess as an add, so the view
                            // handles both outcomes alike.
                            view.addSuccess();
                        } else {
                            ResultMsgUtil.showMsg(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showCenterSingleMsg(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading shown at the start of updateAddress, on success and
                        // failure alike.
                        view.dismissLoading();
                    }
                });
    }
}
