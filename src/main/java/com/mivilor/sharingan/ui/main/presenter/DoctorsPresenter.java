/*
 * Loads a paged doctor list and, on each refresh, a separate message list, and pushes both to the
 * view. pageIndex is kept across calls: a refresh resets it to 1 and each successful reply
 * advances it, so later calls fetch the next page. The message request is started alongside the
 * list request, and its reply is handled on its own.
 */
package com.mivilor.sharingan.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.DoctorsListBean;
import com.mivilor.sharingan.bean.DoctorsMessageBean;
import com.mivilor.sharingan.ui.main.contract.DoctorsContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class DoctorsPresenter extends DoctorsContract.Presenter {

    /**
     * Next page to request, starting at 1; it advances on every successful reply, even one with an
     * empty list.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every list request.
     */
    private final int pageSize = 10;

    @Override
    public void getList(final boolean refresh) {
        // A refresh shows a blocking loader, restarts paging and refetches the messages, and only
        // then makes the list request with the reset index.
        if (refresh) {
            view.showLoading(null);
            pageIndex = 1;
            getMessage();
        }

        addSubscription(model.getList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    // The index is incremented before the list is checked, so an empty page still
                    // moves it on; for example, a refresh that requests page 1 leaves pageIndex at
                    // 2.
                    pageIndex++;
                    List<DoctorsListBean> doctorsListBeans = model.getListResultBean(new
                            TypeToken<List<DoctorsListBean>>() {
                            });
                    if (EmptyUtil.isEmpty(doctorsListBeans)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        // A load-more appends and reports completion; a refresh replaces the list
                        // through showList.
                        if (!refresh) {
                            view.addList(doctorsListBeans);
                            view.loadMoreComplete();
                        } else {
                            view.showList(doctorsListBeans);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only a load-more reports failure to the view; a failed refresh just has its
                // loader removed in onFinish.
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // The loader is shown only on refresh, so only a refresh dismisses it.
                if (refresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    /**
     * Fetches the message list once per refresh. A reply that fails checkSuccess, or a failed
     * request, leaves the view's messages as they were.
     */
    private void getMessage() {
        addSubscription(model.getMessage(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The parsed list is passed on without an emptiness check.
                if (ResultMsgUtil.checkSuccess(model)) {
                    List<DoctorsMessageBean> messageBeans = model.getListResultBean(new
                            TypeToken<List<DoctorsMessageBean>>() {
                            });
                    view.showMessage(messageBeans);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
