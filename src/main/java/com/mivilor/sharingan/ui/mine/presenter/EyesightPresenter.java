/*
 * Loads the user's eyesight grid and hands it to the view, which is shown data, no data or a
 * failure; onFinish dismisses the loading dialog in every case.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.mivilor.sharingan.bean.EyesightGridBean;
import com.mivilor.sharingan.ui.mine.contract.EyesightContract;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

public class EyesightPresenter extends EyesightContract.Presenter {

    @Override
    public void getEyesData() {
        view.showLoading(null);
        addSubscription(model.getEyesData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // No success check is made on the response itself; a null bean and an empty item
                // list both count as no data.
                EyesightGridBean gridBean = model.getResultBean(EyesightGridBean.class);
                if (gridBean == null || EmptyUtil.isEmpty(gridBean.getItems())) {
                    view.noData();
                } else {
                    view.loadEyesData(gridBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures get their own view state rather than a toast.
                view.loadFailure();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
