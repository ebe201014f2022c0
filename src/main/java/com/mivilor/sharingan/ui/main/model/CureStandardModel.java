/*
 * Builds paged article-list requests for two news action names through the inherited apiService.
 * Each returns an Observable of the raw CommonBean reply for the presenter to subscribe to.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.CureStandardContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class CureStandardModel extends CureStandardContract.Model {

    @Override
    public Observable<CommonBean> getStandardData(int page) {
        // The page number is sent as a string and the page size is fixed at "15"; getTipsData
        // differs only in the action name.
        return apiService.getPageList("hjsg_news_zdbz", String.valueOf(page), "15");
    }

    @Override
    public Observable<CommonBean> getTipsData(int page) {
        return apiService.getPageList("hjsg_news_zlzn", String.valueOf(page), "15");
    }
}
