/*
 * Contract for user info and research results. Each presenter getter has a matching model call of
 * the same name. The view receives showUserInfo, toResearch with the result list, or notLogin.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.ResearchResultBean;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.ArrayList;

import rx.Observable;

public interface MineContract {
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getResearchResult();

        public abstract void getUserInfo();
    }

    public interface View extends BaseView {

        void showUserInfo(UserInfoBean result);

        /**
         * The parameter is an ArrayList rather than a List, so callers must hand over that
         * concrete type.
         */
        void toResearch(ArrayList<ResearchResultBean> dataBean);

        void notLogin();
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getResearchResult();

        public abstract Observable<CommonBean> getUserInfo();

    }
}
