/*
 * Fetches tracking information for a shipment and shows it only when both the response and the
 * tracking result inside it report success.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.mivilor.sharingan.ui.commodity.bean.LogisticsBean;
import com.mivilor.sharingan.ui.mine.contract.LogisticsContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;

public class LogisticsPresenter extends LogisticsContract.Presenter {

    @Override
    public void loadData(String expNo, String type) {
        // The loading message here is an empty string rather than null.
        view.showLoading("");
        addSubscription(model.loadData(expNo, type), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    LogisticsBean logisticsBean = commonBean.getResultBean(LogisticsBean.class);
                    // Any other outcome, including a failed call, leaves the view unchanged; the
                    // only visible effect is the dialog closing in onFinish.
                    if (logisticsBean != null && logisticsBean.isSuccess()) {
                        view.showLogisticsInfo(logisticsBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
