/*
 * Wraps two action requests without parameters. The presenter parses the first reply as user info
 * and the second as a list of research results.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.MineContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class MineModel extends MineContract.Model {

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getAction("hjsg_my_user_basics_info");
    }

    @Override
    public Observable<CommonBean> getResearchResult() {
        return apiService.getAction("hjsg_vote_answer_list");
    }
}
