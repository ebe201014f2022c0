/*
 * Issues the banner and eyesight requests and merges them with Observable.zip into one map keyed
 * "banner" and "eyesight". The presenter can then handle both replies in a single callback.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.HomeContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

public class HomeModel extends HomeContract.Model {

    @Override
    public Observable<CommonBean> getBannerList() {
        return apiService.getAction("hjsg_index_banners");
    }

    @Override
    public Observable<CommonBean> getEyesData() {
        return apiService.getAction("hjsg_my_user_myopia_info");
    }

    @Override
    public Observable<Map<String, CommonBean>> getData() {
        // zip subscribes to both requests and calls the function once each has emitted; if either
        // request errors, the combined stream errors and no map is produced.
        return Observable.zip(getBannerList(), getEyesData(), new Func2<CommonBean, CommonBean, Map<String, CommonBean>>() {

            @Override
            public Map<String, CommonBean> call(CommonBean bannerReply, CommonBean eyesightReply) {
                // A new map is built for each emission; its keys must match the ones HomePresenter
                // reads back.
                Map<String, CommonBean> commonBeanMap = new HashMap<>();
                commonBeanMap.put("banner", bannerReply);
                commonBeanMap.put("eyesight", eyesightReply);
                return commonBeanMap;
            }
        });
    }
}
