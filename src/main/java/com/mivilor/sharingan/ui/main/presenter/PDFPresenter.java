/*
 * Fetches a document for the given type and passes the reply's redata to showPDF. A loader is
 * shown before the request and dismissed in the finish callback.
 */
package com.mivilor.sharingan.ui.main.presenter;

import com.mivilor.sharingan.ui.main.contract.PdfContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;

public class PDFPresenter extends PdfContract.Presenter {

    @Override
    public void getPDFUrl(String type) {
        view.showLoading(null);

        addSubscription(model.getDocument(type), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    view.showPDF(model.getRedata());
                } else {
                    // An unsuccessful reply and a failed request both lead to the same failure
                    // state.
                    view.loadFailure();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadFailure();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
