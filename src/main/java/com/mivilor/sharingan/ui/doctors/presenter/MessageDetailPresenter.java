/*
 * Loads the message list for one class id page by page and reports each outcome to the view. A
 * refresh resets to page one and shows a loading indicator, while load-more continues from the
 * page counter. An empty result becomes the no-data state on refresh or the end marker on
 * load-more. Failures reach the view only during load-more.
 */
package com.mivilor.sharingan.ui.doctors.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.MessageDetailBean;
import com.mivilor.sharingan.ui.doctors.contract.MessageDetailContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class MessageDetailPresenter extends MessageDetailContract.Presenter {
    /**
     * pageIndex advances after each successful reply, so a refresh that receives page 1 leaves it
     * at 2 for the next load-more.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * getList sends whatever setClassId stored, which is null if it was never called.
     */
    private String mClassId;

    @Override
    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            view.showLoading(null);
            pageIndex = 1;
        }

        addSubscription(model.getList(mClassId, pageIndex, pageSize), new
                ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (ResultMsgUtil.checkSuccess(commonBean)) {
                            pageIndex++;

                            List<MessageDetailBean> list = commonBean.getListResultBean(new
                                    TypeToken<List<MessageDetailBean>>() {
                                    });

                            if (EmptyUtil.isEmpty(list)) {
                                if (isRefresh) {
                                    view.noData(true);
                                } else {
                                    view.loadMoreEnd();
                                }
                            } else {
                                if (!isRefresh) {
                                    ((MessageDetailContract.View) view).addList(list);

                                    view.loadMoreComplete();
                                } else {
                                    ((MessageDetailContract.View) view).showList(list);
                                }
                            }
                        } else if (!isRefresh) {
                            // Only load-more reports a rejected reply, while a rejected refresh
                            // just ends the loading in onFinish.
                            view.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!isRefresh) {
                            view.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Loading is dismissed only after a refresh, the only case that showed it.
                        if (isRefresh) {
                            view.dismissLoading();
                        }
                    }
                });
    }

    @Override
    public void setClassId(String classId) {
        this.mClassId = classId;
    }
}
