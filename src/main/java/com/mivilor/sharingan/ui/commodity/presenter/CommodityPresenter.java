/*
 * Drives a commodity detail screen through four server calls: load the detail, change a
 * shopping-cart quantity, and remove or add a collect entry. Each call goes through the model with
 * an ApiCallback. A refused result shows the server's message, a transport failure shows a toast,
 * and onFinish closes the loading. Adding and removing report to the same view method,
 * loadDeleteResult, with a flag that is true after adding and false after removing.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityBean;
import com.mivilor.sharingan.ui.commodity.contract.CommodityContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class CommodityPresenter extends CommodityContract.Presenter {

    @Override
    public void getCommodityDetail(String pid) {
        view.showLoading("");
        addSubscription(model.getCommodityDetail(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A missing body, refused result or absent data skips the view and only shows the
                // message. The result is parsed into NativeCommodityBean only when data is
                // present.
                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    view.loadCommodityDetail(model.getResultBean(NativeCommodityBean.class));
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

    @Override
    public void updateShoppingCart(String id, String sum) {
        // This method shows no loading itself, yet its onFinish dismisses the view's indicator.
        // Any loading the caller raised therefore ends with this call.
        addSubscription(model.updateShoppingCart(id, sum), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    // The whole CommonBean goes to the view without being parsed.
                    view.loadUpdateShoppingCart(model);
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

    @Override
    public void deleteCollect(String ids) {
        // ids go to the model exactly as the caller passed them.
        view.showLoading(null);
        addSubscription(model.deleteCollect(ids), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    // False marks a removal; addCollect passes true to the same view method.
                    view.loadDeleteResult(model, false);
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

    @Override
    public void addCollect(String ids) {
        view.showLoading(null);
        addSubscription(model.addCollect(ids), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    // True marks an add; deleteCollect reports to the same view method with false.
                    view.loadDeleteResult(model, true);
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
