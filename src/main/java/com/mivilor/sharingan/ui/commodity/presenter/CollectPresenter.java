/*
 * Pages CollectListBean rows into a list view and deletes the rows marked for deletion.
 * getCollectList keeps the page counter across calls. A refresh resets it to 1, and each non-empty
 * page advances it, so the next load-more asks for the following page of 10. delete sends the ids
 * of the marked rows as one comma-separated string. Once the server accepts, it removes those rows
 * from the caller's own list in place and then tells the view.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.ui.commodity.bean.CollectListBean;
import com.mivilor.sharingan.ui.commodity.contract.CollectContract;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends CollectContract.Presenter {
    /**
     * Number of rows asked for per request.
     */
    private static final int pageSize = 10;
    /**
     * The next page to request. It is 0 until the first refresh sets it to 1, and it rises by one
     * after each non-empty page.
     */
    private int page;

    @Override
    public void getCollectList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        addSubscription(model.getCollect(page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A missing body, a failed result or null data ends paging; a refresh also hands the
                // view a null list, a load-more keeps the rows shown.
                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    view.loadMoreEnd();
                    if (isRefresh) {
                        view.loadCollectList(null);
                    }
                } else {
                    List<CollectListBean> collectListBeanList = model.getListResultBean(new TypeToken<List<CollectListBean>>() {
                    });
                    // An empty page ends paging. The counter only advances when rows came back, so
                    // a later load-more asks for the same page again.
                    if (collectListBeanList == null || collectListBeanList.isEmpty()) {
                        view.loadMoreEnd();
                    } else {
                        view.loadMoreComplete();
                        page++;
                    }
                    // The parsed list, even when empty or null, replaces the rows on a refresh and
                    // is appended on a load-more.
                    if (isRefresh) {
                        view.loadCollectList(collectListBeanList);
                    } else {
                        view.addCollectList(collectListBeanList);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh clears the list with null; a failed load-more keeps the rows
                // shown. Either marks the load-more as failed.
                if (isRefresh) {
                    view.loadCollectList(null);
                }
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // This method shows no loading itself; on a refresh the view's indicator is closed
                // here.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    /**
     * 发送删除请求，成功后删除条目
     */
    @Override
    public void delete(final List<CollectListBean> collectListBeanList) {
        // A null or empty list returns before any request is made.
        if (collectListBeanList == null || collectListBeanList.isEmpty()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (CollectListBean collectListBean : collectListBeanList) {
            if (collectListBean.isDelete()) {
                // Example: marked ids 3 and 7 build "3,7,", and the trailing comma is cut below to
                // give "3,7".
                stringBuilder.append(collectListBean.getId()).append(",");
            }
        }
        // If no row is marked, nothing is sent and no loading is shown.
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        } else {
            return;
        }
        view.showLoading(null);
        addSubscription(model.delete(stringBuilder.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A refused result leaves the list unchanged; onFinish still ends the loading.
                if (model == null || !model.isSucceed()) {
                    return;
                }
                // Rows are removed from a copy while the loop walks the original, so indexes stay
                // valid. The caller's list is then refilled in place, and the view reads that same
                // list after loadDeleteResult.
                List<CollectListBean> collectListBeanArrayList = new ArrayList<>(collectListBeanList);
                for (int i = 0; i < collectListBeanList.size(); i++) {
                    CollectListBean collectListBean = collectListBeanList.get(i);
                    if (collectListBean.isDelete()) {
                        collectListBeanArrayList.remove(collectListBean);
                    }
                }
                collectListBeanList.clear();
                collectListBeanList.addAll(collectListBeanArrayList);
                view.loadDeleteResult();
                // True tells the view that every row is gone.
                view.noData(collectListBeanList.isEmpty());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
