/*
 * Fetches one page of the message list for a class id through apiService under a fixed action
 * name, sending page index and size as strings.
 */
package com.mivilor.sharingan.ui.doctors.model;

import com.mivilor.sharingan.ui.doctors.contract.MessageDetailContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class MessageDetailModel extends MessageDetailContract.Model {
    @Override
    public Observable<CommonBean> getList(String classId, int pageIndex, int pageSize) {
        return apiService.getMessageList("hjsg_interact_article", classId, String
                .valueOf(pageIndex), String.valueOf(pageSize));
    }
}
