/*
 * Fetches one page of videos through apiService.getPageList, with the page number converted to a
 * string.
 */
package com.mivilor.sharingan.ui.discovery.model;

import com.mivilor.sharingan.ui.discovery.contract.VideoContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class VideoModel extends VideoContract.Model{

    @Override
    public Observable<CommonBean> getVideo(int page) {
        return apiService.getPageList("hjsg_find_video", String.valueOf(page), "15");
    }
}
