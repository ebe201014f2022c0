/*
 * Asks for the app's update information and hands the parsed version record to the view; failures
 * are shown as a centered toast.
 */
package com.mivilor.sharingan.ui.main.presenter;

import com.mivilor.sharingan.ui.commodity.bean.UpdateVersionBean;
import com.mivilor.sharingan.ui.main.contract.MainContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void getVersionsInfo() {
        addSubscription(model.getVersionsInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The view is called only for a successful reply that parses into a non-null
                // record; any other reply does nothing and shows no message.
                if (ResultMsgUtil.checkSuccess(model)) {
                    UpdateVersionBean updateVersionBean = model.getResultBean(UpdateVersionBean.class);
                    if (updateVersionBean != null) {
                        view.loadVersionInfo(updateVersionBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is shown to the user unchanged.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
