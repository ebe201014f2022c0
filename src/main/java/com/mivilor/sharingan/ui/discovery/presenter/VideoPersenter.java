package com.mivilor.sharingan.ui.discovery.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.VideoBean;
import com.mivilor.sharingan.ui.discovery.contract.VideoContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class VideoPersenter extends VideoContract.Presenter{

    /**
     * Next page to request. It is set to 1 on refresh and incremented only after a non-empty page,
     * so an empty or failed load asks for the same page again.
     */
    private int page;

    @Override
    public void getData(final boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        }

        addSubscription(model.getVideo(page), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // An unsuccessful result is treated as no data: the empty state for a refresh, end
                // of paging for load-more.
                if (!ResultMsgUtil.checkDataSuccess(model)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }

                List<VideoBean> videoBeanList = model.getListResultBean(new TypeToken<List<VideoBean>>() {
                });
                if (EmptyUtil.isEmpty(videoBeanList)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                } else {
                    if (isRefresh) {
                        view.loadNewData(videoBeanList);
                    } else {
                        view.loadData(videoBeanList);
                    }
                    page++;
                    view.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isRefresh) {
                    view.loadFailure();
                } else {
                    // A failed load-more lets the list ask for the same page again; loadFailure is
                    // reserved for refresh.
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
