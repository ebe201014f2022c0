/*
 * Sends a new nickname to the server under a fixed action and returns the response as an
 * Observable for the nickname presenter.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.ModificationNickContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class ModificationModel extends ModificationNickContract.Model {

    @Override
    public Observable<CommonBean> modificationNick(String nickname) {
        return apiService.modificationNick("hjsg_my_update_nick", nickname);
    }
}
