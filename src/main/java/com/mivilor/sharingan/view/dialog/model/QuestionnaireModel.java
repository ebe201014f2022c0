package com.mivilor.sharingan.view.dialog.model;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.view.dialog.contract.QuestionnaireContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * Each call sends a fixed action name. The shared apiService is cast to the app's ApiService.
 */
public class QuestionnaireModel extends QuestionnaireContract.Model {

    @Override
    public Observable<CommonBean> getNeedQuestion() {
        return ((ApiService) apiService).getAction("hjsg_vote_is_required");
    }

    @Override
    public Observable<CommonBean> getQuestionnaireData() {
        return ((ApiService) apiService).getAction("hjsg_vote_questions");
    }

    @Override
    public Observable<CommonBean> submitAnswer(String cids) {
        // The answer ids are sent unchanged under the answer action.
        return ((ApiService) apiService).submitAnswer("hjsg_vote_answer",cids);
    }
}
