/*
 * Declares the view, model and presenter roles of the chat screen. The presenter drives both
 * sides. It asks the Model for paged lists, sends, polls by time and fetches user info, with each
 * call returning an Observable of CommonBean. It then pushes the results into the View through
 * showList, addList, receiveMessage, sendSuccess and showUserInfo.
 */
package com.mivilor.sharingan.ui.doctors.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.ChatBean;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.base.IListView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface ChatContract {
    interface View extends BaseView, IListView {
        void addList(List<ChatBean> list);

        void showList(List<ChatBean> list);

        void receiveMessage(List<ChatBean> list);

        void sendSuccess(String text);

        void showUserInfo(UserInfoBean userInfoBean);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getAnswerList(String id, int pageIndex, int pageSize);

        public abstract Observable<CommonBean> getQuestionList(String id, int pageIndex, int pageSize);

        /**
         * ask and answer are the two send paths, and the presenter picks one by its type, as it
         * does for the list and poll pairs below.
         */
        public abstract Observable<CommonBean> ask(String id, String text);

        public abstract Observable<CommonBean> answer(String id, String text);

        /**
         * time carries the presenter's current message time cursor, passed as a string.
         */
        public abstract Observable<CommonBean> getAnswer(String id, String time);

        public abstract Observable<CommonBean> getQuestion(String id, String time);

        public abstract Observable<CommonBean> getUserInfo();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void setId(String id);

        public abstract void setType(String type);

        public abstract void getData(boolean isRefresh);

        public abstract void send(String text);

        public abstract void startConnect();

        public abstract void getUserInfo();

    }
}
