/*
 * Loads pages of ArticleBean items from the model and drives the list view's refresh and load-more
 * states. A refresh resets the page counter to 1 and replaces the shown list, while a load-more
 * appends to it. An unsuccessful or empty response shows the no-data state on refresh and ends
 * paging on load-more. The counter moves forward only after a non-empty page arrives.
 */
package com.mivilor.sharingan.ui.discovery.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.ArticleBean;
import com.mivilor.sharingan.ui.discovery.contract.ArticleContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class ArticlePresenter extends ArticleContract.Presenter {

    /**
     * Next page to request. It holds 0 until the first refresh sets it to 1.
     */
    private int page;

    @Override
    public void getData(final boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        }

        addSubscription(model.getArticle(page), new ApiCallback<CommonBean>() {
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

                // The anonymous TypeToken subclass keeps the generic List<ArticleBean> type, so
                // Gson can parse the result into that list type.
                List<ArticleBean> articleBeanList = model.getListResultBean(new TypeToken<List<ArticleBean>>() {
                });
                if (EmptyUtil.isEmpty(articleBeanList)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                } else {
                    if (isRefresh) {
                        view.loadNewData(articleBeanList);
                    } else {
                        view.loadData(articleBeanList);
                    }
                    // This is the only place the counter moves, so a failed or empty response asks
                    // for the same page again. For example, a refresh loads page 1 and the counter
                    // becomes 2, so the next load-more requests page 2.
                    page++;
                    view.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isRefresh) {
                    view.loadFailure();
                } else {
                    // A failed load-more lets the list ask for the same page again; only a refresh
                    // reports loadFailure.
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
