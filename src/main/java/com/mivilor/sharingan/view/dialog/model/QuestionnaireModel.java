/*
 * Implements the questionnaire server calls by passing action names to the inherited apiService,
 * leaving subscription to the presenter.
 */
package com.mivilor.sharingan.view.dialog.model;

import com.mivilor.sharingan.view.dialog.contract.QuestionnaireContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * Each call sends a fixed action name.
 */
public class QuestionnaireModel extends QuestionnaireContract.Model {

    @Override
    public Observable<CommonBean> getNeedQuestion() {
        return apiService.getAction("hjsg_vote_is_required");
    }

    @Override
    public Observable<CommonBean> getQuestionnaireData() {
        return apiService.getAction("hjsg_vote_questions");
    }

    @Override
    public Observable<CommonBean> submitAnswer(String cids) {
        // The answer ids travel as a separate argument next to the action name.
        return apiService.submitAnswer("hjsg_vote_answer",cids);
    }
}
