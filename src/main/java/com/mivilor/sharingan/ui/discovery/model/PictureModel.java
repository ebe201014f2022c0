/*
 * Supplies one page of pictures by calling apiService.getPageList with this list's action name and
 * the page number converted to a string.
 */
package com.mivilor.sharingan.ui.discovery.model;

import com.mivilor.sharingan.ui.discovery.contract.PictureContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class PictureModel extends PictureContract.Model {

    @Override
    public Observable<CommonBean> getPicture(int page) {
        return apiService.getPageList("hjsg_find_pic", String.valueOf(page), "15");
    }
}
