/*
 * Fetches one page of system messages, converting page index and size to strings; it differs from
 * the suggestion list only in its action name.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.SystemMessageContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class SystemMessageModel extends SystemMessageContract.Model{

    @Override
    public Observable<CommonBean> getList(int pageIndex, int pageSize) {
        return apiService.getPageList("hjsg_message_list", String.valueOf(pageIndex), String.valueOf(pageSize));
    }
}
