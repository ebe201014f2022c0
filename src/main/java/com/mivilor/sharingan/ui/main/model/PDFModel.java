/*
 * Passes the caller's type string straight through as the action name, so the caller decides which
 * document request is made.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.PdfContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class PDFModel extends PdfContract.Model {

    @Override
    public Observable<CommonBean> getDocument(String type) {
        return apiService.getAction(type);
    }
}
