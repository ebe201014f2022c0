/*
 * Drives the questionnaire dialog. getNeedQuestion asks whether the questionnaire must be shown.
 * getQuestionnaireData loads the questions and hands them to integratedData, which prefers a list
 * stored in preferences under "question" over the server copy. saveData writes the user's current
 * list to that same key, so selections reappear on the next load. submitAnswer turns the chosen
 * answers into a comma-joined id string for the server. Each request is registered through
 * addSubscription and hides the loading indicator in onFinish.
 */
package com.mivilor.sharingan.view.dialog.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.QuestionBean;
import com.mivilor.sharingan.utils.LoginUtil;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.mivilor.sharingan.view.dialog.contract.QuestionnaireContract;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class QuestionnairePresenter extends QuestionnaireContract.Presenter {

    /**
     * Preference key shared by saveData and integratedData; both must use the same key for stored
     * answers to be restored.
     */
    private static final String KEY_QUESTION = "question";

    @Override
    public void getNeedQuestion(boolean isShowTips) {
        view.showLoading(null);
        addSubscription(model.getNeedQuestion(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // An expired token is checked before the general success check, so it sends the
                // user to login instead of showing an error.
                if (ResultMsgUtil.tokenOverdue(model)) {
                    LoginUtil.goLogin(mContext);
                } else if (!ResultMsgUtil.checkDataSuccess(model)) {
                    if (isShowTips) {
                        ResultMsgUtil.showMsg(model);
                    }
                } else {
                    // The raw redata is handed over in its string form; parsing it is left to the
                    // view.
                    view.loadNeedQuestion(model.getRedata().toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getQuestionnaireData() {
        addSubscription(model.getQuestionnaireData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkDataSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // QuestionBean items rather than untyped maps.
                    List<QuestionBean> list = model.getListResultBean(new TypeToken<List<QuestionBean>>() {
                    });
                    integratedData(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void integratedData(List<QuestionBean> list) {
        // The cast assumes that whatever is stored under the key is the list saveData wrote.
        List<QuestionBean> saveList = (List<QuestionBean>) PreferenceUtil.getObject(KEY_QUESTION);
        // When anything is stored, the server list passed in is ignored entirely, so saved
        // selections win over fresh data.
        if (saveList == null) {
            view.loadQuestionnaireData(list);
        } else {
            view.loadQuestionnaireData(saveList);
        }
    }

    @Override
    public void saveData(List<QuestionBean> list) {
        // A null list is skipped, which leaves any earlier saved list in place.
        if (list != null) {
            PreferenceUtil.saveObject(KEY_QUESTION, list);
        }
    }

    @Override
    public void submitAnswer(List<QuestionBean> list) {
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                QuestionBean bean = list.get(i);
                QuestionBean.AnswerBean answerBean;
                // Each question is read as two-choice: selected index 1 maps to the first answer,
                // and any other value, including 0, maps to the second. For example, selected
                // indexes 1, 2, 1 with answer ids 5/6, 7/8 and 9/10 give "5,8,9".
                if (bean.getSelectedIndex() == 1) {
                    answerBean = bean.getList().get(0);
                } else {
                    answerBean = bean.getList().get(1);
                }
                sb.append(answerBean.getAid());
                // The comma goes only between items, so the string has no trailing separator.
                if (i < list.size() - 1) {
                    sb.append(",");
                }
            }
            addSubscription(model.submitAnswer(sb.toString()), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // Only a successful reply shows its message and notifies the view; other
                    // replies end with just the loading indicator hidden.
                    if (ResultMsgUtil.checkSuccess(model)) {
                        ResultMsgUtil.showMsg(model);
                        view.loadSubmitResult();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {
                    view.dismissLoading();
                }
            });
        }
    }
}
