/*
 * Fetches one page of the suggestion message list; page index and size are sent as strings, like
 * the other paged list models here.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.SuggestContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class SuggestModel extends SuggestContract.Model{

    @Override
    public Observable<CommonBean> getList(int pageIndex, int pageSize) {
        return apiService.getPageList("hjsg_message_list2", String.valueOf(pageIndex), String.valueOf(pageSize));
    }
}
