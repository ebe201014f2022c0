/*
 * Pages CouponListBean rows into the view, 10 at a time. A refresh resets pageIndex to 1 and
 * either replaces the list or reports no data. A load-more either appends rows or ends paging.
 * Errors are shown to the user, and only a load-more also marks its footer as failed.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.ui.commodity.bean.CouponListBean;
import com.mivilor.sharingan.ui.commodity.contract.CouponListContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class CouponListPresenter extends CouponListContract.Presenter {

    /**
     * The next page to ask for. It grows by one on every succeeded answer, even an empty one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void getList(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        addSubscription(model.getList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                    if (!refresh) {
                        view.loadMoreFail();
                    }
                } else {
                    // The counter advances before the empty check, so a page that came back empty
                    // is not requested again.
                    pageIndex++;
                    List<CouponListBean> list = model.getListResultBean(new TypeToken<List<CouponListBean>>() {
                    });
                    if (EmptyUtil.isEmpty(list)) {
                        if (refresh) {
                            // An empty first page is reported as no data instead of ending paging.
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (refresh) {
                            view.showList(list);
                        } else {
                            view.addList(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // This method shows no loading itself; only a refresh's indicator is closed here.
                if (refresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void buyCoupon(String id) {

    }
}
