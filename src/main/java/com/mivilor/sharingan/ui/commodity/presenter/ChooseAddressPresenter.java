/*
 * Loads the user's addresses into the view and deletes the checked ones in a single request, then
 * reloads the list. deleteAddress joins the ids of every checked AddressBean with commas and sends
 * them through the model. On a succeeded result it calls getAddressList(false), and that quiet
 * reload both reports the delete to the view and closes the loading the delete opened.
 * mDeleteSelectAddress is shared between the loop and the delete callback, so a DeleteAddressEvent
 * is posted on the EventBus only when the passed addressId was among the deleted rows.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.event.DeleteAddressEvent;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.mivilor.sharingan.ui.commodity.contract.ChooseAddressContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressPresenter extends ChooseAddressContract.Presenter {
    /**
     * Written in deleteAddress's loop and read in its success callback. It is reset to false at
     * the start of every delete, so the result of an earlier request does not carry over.
     */
    private boolean mDeleteSelectAddress;

    @Override
    public void getAddressList(final boolean showLoading) {
        // True for a load the user starts. False marks the reload after a delete, whose loading is
        // already on screen.
        if (showLoading) {
            view.showLoading("");
        }
        addSubscription(model.getAddressList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // In this class a quiet load comes only from deleteAddress's success path, so
                // reaching here means the delete went through.
                if (!showLoading) {
                    view.deleteSuccess();
                }
                List<AddressBean> addressList = model.getListResultBean(new TypeToken<List<AddressBean>>() {
                });
                // An empty or missing list is replaced by a new empty ArrayList, so on success the
                // view always gets a non-null list.
                if (!EmptyUtil.isEmpty(addressList)) {
                    view.showAddressList(addressList);
                } else {
                    view.showAddressList(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure. It also ends the loading left open by a
                // delete, because that reload shows none of its own.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void deleteAddress(String addressId, List<AddressBean> addressList) {
        StringBuilder aid = new StringBuilder();
        mDeleteSelectAddress = false;
        // For checked rows with ids A, B and C, the loop builds "A,B,C": a comma goes before every
        // id except the first.
        for (AddressBean addressBean : addressList) {
            if (addressBean.isChecked()) {
                if (!EmptyUtil.isEmpty(aid.toString())) {
                    aid.append(",");
                }
                // Deleting the address passed in as addressId is flagged, so a DeleteAddressEvent
                // is posted once the server confirms.
                if (addressBean.getId().equals(addressId)) {
                    mDeleteSelectAddress = true;
                }
                aid.append(addressBean.getId());
            }
        }
        // With no checked row, nothing is sent and no loading is shown.
        if (!EmptyUtil.isEmpty(aid.toString())) {
            view.showLoading("");
            addSubscription(model.deleteAddress(aid.toString()), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model.isSucceed()) {
                        if (mDeleteSelectAddress) {
                            EventBus.getDefault().post(new DeleteAddressEvent());
                        }
                        // The loading stays on here; the reload's onFinish dismisses it.
                        getAddressList(false);
                    } else {
                        // A refused result triggers no reload, and onFinish below does nothing, so
                        // the loading must be dismissed here.
                        view.dismissLoading();
                        ResultMsgUtil.showMsg(model);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Same as above: onFinish does nothing, so failure closes the loading itself.
                    view.dismissLoading();
                    ToastUtil.showCenterSingleMsg(msg);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
