/*
 * Loads the consult message list page by page and deletes single conversations by account. A
 * refresh resets paging to the first page and shows a loading dialog; a load-more request reuses
 * the current page index without one. Results go to showList or addList, and each mode has its own
 * empty and failure signals.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.ConsultMessageBean;
import com.mivilor.sharingan.ui.mine.contract.ConsultMessageContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class ConsultMessagePresenter extends ConsultMessageContract.Presenter {
    /**
     * Next page to request; it starts at 1 and advances only after a successful response.
     */
    private int pageIndex = 1;
    /**
     * Page size of 10, sent with every list request.
     */
    private final int pageSize = 10;

    @Override
    public void getList(boolean isRefresh) {
        if (isRefresh) {
            view.showLoading(null);
            pageIndex = 1;
        }
        addSubscription(model.getList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    // The index advances even when the page comes back empty: a refresh loads page
                    // 1 and sets the index to 2, so the next load-more asks for page 2.
                    pageIndex++;
                    List<ConsultMessageBean> data = commonBean.getListResultBean(new TypeToken<List<ConsultMessageBean>>() {});

                    // An empty first page means there is no data at all; an empty later page means
                    // the end of the list.
                    if (EmptyUtil.isEmpty(data)) {
                        if (isRefresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (!isRefresh) {
                            view.addList(data);
                            view.loadMoreComplete();
                        } else {
                            view.showList(data);
                        }
                    }
                } else if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            // A failed refresh shows nothing beyond closing the dialog. The page index stays the
            // same, so a retried load-more asks for the same page.
            @Override
            public void onFailure(String msg) {
                if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void delete(String userAccount) {
        view.showLoading(null);
        addSubscription(model.delete(userAccount), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    // The deleted account is passed back to the view on success.
                    view.deleteSuccess(userAccount);
                } else {
                    ResultMsgUtil.showMsg(commonBean);
                }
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
