/*
 * Contract for fetching a document by type. The presenter's getPDFUrl corresponds to the model's
 * getDocument taking the same type string, and the outcome reaches the view through showPDF.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface PdfContract {
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getPDFUrl(String type);


    }

    public interface View extends BaseView {

        /**
         * The result is typed Object, so the view has to check or cast it itself.
         */
        void showPDF(Object result);

    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getDocument(String type);
    }
}
