/*
 * Loads one of two paged article lists, chosen by the title string, and gives each page to the
 * view either as a fresh list or as an appended page. The page field is the state shared between
 * calls. A refresh resets it to 1 and each non-empty page advances it, so load-more requests
 * continue after the last page received.
 */
package com.mivilor.sharingan.ui.main.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.CureStandardBean;
import com.mivilor.sharingan.ui.main.contract.CureStandardContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

import rx.Observable;

public class CureStandardPresenter extends CureStandardContract.Presenter {
    /**
     * Next page to request; it is reset to 1 on refresh and incremented only after a page with
     * items arrives, so failed or empty loads retry the same page.
     */
    private int page;

    @Override
    public void getData(final boolean isRefresh, String title) {
        if (isRefresh) {
            page = 1;
        }

        Observable<CommonBean> observable;
        // Only an exact match with the title literal selects the tips list; any other title,
        // including null, selects the standard list.
        if (TextUtils.equals(title, "治疗指南")) {
            observable = model.getTipsData(page);
        } else {
            observable = model.getStandardData(page);
        }
        addSubscription(observable, new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A reply that fails checkDataSuccess is treated like an empty page: a refresh
                // shows the no-data state, while a load-more is marked as ended.
                if (!ResultMsgUtil.checkDataSuccess(model)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                } else {
                    List<CureStandardBean> cureStandardBeanList = model.getListResultBean(new
                            TypeToken<List<CureStandardBean>>() {
                            });
                    if (EmptyUtil.isEmpty(cureStandardBeanList)) {
                        if (isRefresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        // A refresh replaces the view's list through loadNewData, and a load-more
                        // appends through loadData. For example, after pages 1 and 2 succeed, page
                        // is 3 for the next load-more.
                        if (isRefresh) {
                            view.loadNewData(cureStandardBeanList);
                        } else {
                            view.loadData(cureStandardBeanList);
                        }

                        page++;
                        view.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isRefresh) {
                    view.loadFailure();
                } else {
                    view.loadMoreEnd();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
