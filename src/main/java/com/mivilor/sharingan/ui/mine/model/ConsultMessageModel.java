/*
 * Wraps the consult message list request and the delete request as Observables on the shared
 * apiService.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.ConsultMessageContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class ConsultMessageModel extends ConsultMessageContract.Model{

    @Override
    public Observable<CommonBean> getList(int pageIndex, int pageSize) {
        // Page index and size are sent as decimal strings, e.g. page 2 of size 10 becomes "2" and
        // "10".
        return apiService.getPageList("hjsg_doctor_chat_list", String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> delete(String userAccount) {
        return apiService.deleteMessage("hjsg_doctor_chat_delete", userAccount);
    }
}
