/*
 * Submits the old and new password under one fixed action; the presenter has already checked that
 * the new password matches its confirmation.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.ModificationPasswordContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class ModificationPasswordModel extends ModificationPasswordContract.Model{

    @Override
    public Observable<CommonBean> modificationPassword(String oldPassword, String newPassword) {
        return apiService.modificationPassword("hjsg_my_update_pwd", oldPassword, newPassword);
    }
}
