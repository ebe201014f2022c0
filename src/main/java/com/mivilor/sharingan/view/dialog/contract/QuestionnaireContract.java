/*
 * Groups the three roles of the questionnaire screen. The Model returns RxJava observables of
 * CommonBean for the server calls. The Presenter is bound to a Model and a View through
 * BasePresenter and turns those results into View callbacks.
 */
package com.mivilor.sharingan.view.dialog.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.QuestionBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface QuestionnaireContract {

    interface View extends BaseView {
        void loadNeedQuestion(String json);

        void loadQuestionnaireData(List<QuestionBean> list);

        void loadSubmitResult();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isShowTips decides whether the message of a non-success reply is shown to the user.
         */
        public abstract void getNeedQuestion(boolean isShowTips);

        public abstract void getQuestionnaireData();

        /**
         * Chooses between a freshly loaded list and a locally stored one before passing it to the
         * View.
         */
        public abstract void integratedData(List<QuestionBean> list);

        public abstract void saveData(List<QuestionBean> list);

        public abstract void submitAnswer(List<QuestionBean> list);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getNeedQuestion();

        public abstract Observable<CommonBean> getQuestionnaireData();

        /**
         * cids is the comma-joined list of answer ids built by the presenter.
         */
        public abstract Observable<CommonBean> submitAnswer(String cids);
    }
}
