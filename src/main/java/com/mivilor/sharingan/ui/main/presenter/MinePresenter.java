/*
 * Loads the user's profile and a list of research results for the profile screen. A failed profile
 * reply is silent unless the token has expired, which sends the view to its not-logged-in state.
 * Research results open the research view only when the list is non-empty. Any other reply shows
 * its own message, and a failed request shows a toast.
 */
package com.mivilor.sharingan.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.ResearchResultBean;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.main.contract.MineContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.ArrayList;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // On success, the parsed user info goes to the view without a null check.
                if (ResultMsgUtil.checkSuccess(model)) {
                    UserInfoBean userInfo = model.getResultBean(UserInfoBean.class);
                    view.showUserInfo(userInfo);
                } else {
                    // Among failed replies, only an expired token as judged by tokenOverdue
                    // reaches the view; other errors are dropped.
                    if (ResultMsgUtil.tokenOverdue(model)) {
                        view.notLogin();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getResearchResult() {
        addSubscription(model.getResearchResult(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    ArrayList<ResearchResultBean> researchResultBeans = model.getListResultBean(new
                            TypeToken<ArrayList<ResearchResultBean>>(){});
                    // A non-empty list returns early, so the message below is skipped.
                    if (!EmptyUtil.isEmpty(researchResultBeans)) {
                        view.toResearch(researchResultBeans);
                        return;
                    }
                }
                // Reached when the reply failed or held no results; for example, a successful
                // reply with an empty list still shows the reply's message.
                ResultMsgUtil.showMsg(model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
