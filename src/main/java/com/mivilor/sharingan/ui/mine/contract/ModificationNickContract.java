/*
 * Submits a new nickname. The View receives the raw CommonBean reply in loadModificationNick, so
 * it is the View that reads success or failure from that reply.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface ModificationNickContract {
    interface View extends BaseView {

        void loadModificationNick(CommonBean result);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> modificationNick(String newNick);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void modificationNick(String newNick);
    }
}
