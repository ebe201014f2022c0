/*
 * Loads the home screen's banner and eyesight data in one combined request and routes each part of
 * the reply to the view. When the map is non-null, the banners go to the view first. The eyesight
 * reply then selects one of three outcomes: an uncertified state, a no-data state or a loaded
 * grid.
 */
package com.mivilor.sharingan.ui.main.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.BannerBean;
import com.mivilor.sharingan.bean.EyesightGridBean;
import com.mivilor.sharingan.ui.main.contract.HomeContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;
import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getBannerList() {

    }

    @Override
    public void getEyesData() {

    }

    /**
     * Uses the zipped request from the model, so both replies arrive together in one map.
     */
    @Override
    public void getData() {
        addSubscription(model.getData(), new ApiCallback<Map<String, CommonBean>>() {
            @Override
            public void onSuccess(Map<String, CommonBean> model) {
                // A null map is treated the same as a failed request.
                if (model == null) {
                    view.loadFailure();
                } else {
                    CommonBean bannerReply = model.get("banner");
                    // Banners are parsed and shown without checking whether the reply succeeded.
                    List<BannerBean> bannerBeans = bannerReply.getListResultBean(new TypeToken<List<BannerBean>>() {
                    });
                    view.loadBanner(bannerBeans);
                    CommonBean eyesightReply = model.get("eyesight");
                    // A recode of "998" is checked first and skips the success check; for example,
                    // recode "998" calls noCertification and the grid is never parsed.
                    if (eyesightReply != null && TextUtils.equals(eyesightReply.getRecode(), "998")) {
                        view.noCertification();
                    } else {
                        if (!ResultMsgUtil.checkSuccess(eyesightReply)) {
                            view.noData();
                        } else {

                            EyesightGridBean eyesightGridBean = eyesightReply.getResultBean(EyesightGridBean.class);
                            // A grid with no items counts as no data, just like an unsuccessful
                            // reply.
                            if (eyesightGridBean == null || EmptyUtil.isEmpty(eyesightGridBean.getItems())) {
                                view.noData();
                            } else {
                                view.loadEyesData(eyesightGridBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadFailure();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
