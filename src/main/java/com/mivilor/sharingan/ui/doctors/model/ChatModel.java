/*
 * Maps each chat model call onto apiService, passing a fixed action name first and then the
 * caller's values. Page numbers and sizes are converted to strings before the call. The resulting
 * Observables are returned for the presenter to subscribe.
 */
package com.mivilor.sharingan.ui.doctors.model;

import com.mivilor.sharingan.ui.doctors.contract.ChatContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class ChatModel extends ChatContract.Model {
    @Override
    public Observable<CommonBean> getAnswerList(String id, int pageIndex, int pageSize) {
        // Page 2 with size 10 goes out as the strings "2" and "10".
        return apiService.getChatList("hjsg_interact_msgs_list", id, String.valueOf
                (pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> getQuestionList(String id, int pageIndex, int pageSize) {
        return apiService.getQuestionList("hjsg_doctor_chat_show", id, String.valueOf
                (pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> ask(String id, String text) {
        return apiService.addChatList("hjsg_interact_send_msg", id, text);
    }

    @Override
    public Observable<CommonBean> answer(String id, String text) {
        return apiService.reply("hjsg_doctor_chat_reply", id, text);
    }


    @Override
    public Observable<CommonBean> getAnswer(String id, String time) {
        return apiService.getChatReply("hjsg_interact_get_msgs", id, time);
    }

    @Override
    public Observable<CommonBean> getQuestion(String id, String time) {
        return apiService.getQuestion("hjsg_doctor_chat_get_msgs", id, time);
    }

    @Override
    public Observable<CommonBean> getUserInfo() {
        // User info needs no id, so only the action name is sent.
        return apiService.getAction("hjsg_my_user_basics_info");
    }
}
