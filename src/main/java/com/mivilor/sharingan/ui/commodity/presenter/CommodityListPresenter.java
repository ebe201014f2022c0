/*
 * Fetches NativeCommodityListBean rows, either paged by shop, category and brand, or by a single
 * id. The paged form shares the page counter across calls. A refresh resets it to 1, and each
 * non-empty page goes to the view and advances the counter, so the next load-more requests the
 * following page of 10. The id form shows loading, parses a succeeded result, and closes the
 * loading when the call ends.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityListBean;
import com.mivilor.sharingan.ui.commodity.contract.CommodityListContract;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;

import java.util.List;

public class CommodityListPresenter extends CommodityListContract.Presenter {
    private static final int pageSize = 10;
    /**
     * The next page to request; it starts at 1.
     */
    private int page = 1;

    @Override
    public void getCommodityList(String shopId, String categoryId, String brandId, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        addSubscription(model.getCommodityList(shopId, categoryId, brandId, page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A refused, missing or empty answer ends paging and leaves the shown rows as they
                // are, on a refresh as well.
                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    view.loadMoreEnd();
                } else {
                    List<NativeCommodityListBean> commodityList = model.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                    });
                    if (commodityList == null || commodityList.isEmpty()) {
                        view.loadMoreEnd();
                    } else {
                        if (isRefresh) {
                            view.loadCommodityList(commodityList);
                        } else {
                            view.addCommodityList(commodityList);
                        }
                        // Example: a refresh loads page 1 and the counter becomes 2, so the next
                        // load-more asks for page 2.
                        page++;
                        view.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // This method shows no loading itself; a refresh's indicator is closed here.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void getCommodityList(String pid) {
        view.showLoading("");
        addSubscription(model.getCommodityList(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    List<NativeCommodityListBean> commodityList = model.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                // Closes the loading shown at the start, whether the call succeeded or failed.
                view.dismissLoading();

            }
        });
    }

}
