/*
 * Loads pages of PictureBean items and maps each response onto the list view's states. A refresh
 * starts again at page 1 and replaces the data, and a load-more appends to it. A response that
 * fails the data check, or that yields an empty list, becomes no-data on refresh and end-of-list
 * on load-more. The page counter advances only after a non-empty page.
 */
package com.mivilor.sharingan.ui.discovery.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.PictureBean;
import com.mivilor.sharingan.ui.discovery.contract.PictureContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class PicturePresenter extends PictureContract.Presenter {

    /**
     * Page number for the next request. It stays 0 until a refresh sets it to 1.
     */
    private int page;

    @Override
    public void getData(final boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        }

        addSubscription(model.getPicture(page), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkDataSuccess(model)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }

                // The TypeToken subclass carries the generic element type that getListResultBean
                // needs to parse the list.
                List<PictureBean> pictureBeanList = model.getListResultBean(new TypeToken<List<PictureBean>>() {
                });
                if (EmptyUtil.isEmpty(pictureBeanList)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                } else {
                    if (isRefresh) {
                        view.loadNewData(pictureBeanList);
                    } else {
                        view.loadData(pictureBeanList);
                    }
                    // The counter advances only after a page with items, so the next load-more
                    // asks for the following page. For example, after page 3 loads, it requests
                    // page 4, while an empty or failed page 3 is requested again.
                    page++;
                    view.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isRefresh) {
                    view.loadFailure();
                } else {
                    // A network failure while loading more lets the list retry the same page.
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
