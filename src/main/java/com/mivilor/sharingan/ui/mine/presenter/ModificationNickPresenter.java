/*
 * Sends a nickname change and reports the outcome: the full response goes to the view on success,
 * the server message is shown on rejection, and a toast appears on failure.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.mivilor.sharingan.ui.mine.contract.ModificationNickContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class ModificationNickPresenter extends ModificationNickContract.Presenter {

    @Override
    public void modificationNick(String nickname) {
        // There is no input check here; an empty nickname is sent as it is.
        view.showLoading(null);
        addSubscription(model.modificationNick(nickname), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A null response skips the view and goes to showMsg, as does a response whose
                // isSucceed is false.
                if (model != null && model.isSucceed()) {
                    view.loadModificationNick(model);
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
                view.dismissLoading();
            }
        });
    }
}
