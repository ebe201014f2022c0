/*
 * Loads a paged list for a suggestion screen. getList(true) shows loading, resets to page 1 and
 * sends the rows to showList. getList(false) fetches the next page and appends it with addList.
 * pageIndex is shared across calls and advances only after a successful response.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.SuggestBean;
import com.mivilor.sharingan.ui.mine.contract.SuggestContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class SuggestPresenter extends SuggestContract.Presenter {
    private int pageIndex=1;
    private final int pageSize=10;
    @Override
    public void getList(boolean isFirst) {
        if (isFirst){
            view.showLoading(null);
            pageIndex=1;
        }
        addSubscription(model.getList(pageIndex,pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)){
                    // For example, a first load fetches page 1 and leaves pageIndex at 2 for the
                    // next load-more. A failed call leaves it unchanged, so that page is retried.
                    pageIndex++;
                    List<SuggestBean> listResultBean = model.getListResultBean(new TypeToken<List<SuggestBean>>() {
                    });
                    // Empty on a first load means there is no data at all. Empty on a later load
                    // means the end was reached.
                    if (EmptyUtil.isEmpty(listResultBean)){
                        if (isFirst) view.noData(true);
                        else view.loadMoreEnd();
                    }else {
                        if (!isFirst) {
                            view.addList(listResultBean);
                            view.loadMoreComplete();
                        } else view.showList(listResultBean);
                    }
                }else if (!isFirst) view.loadMoreFail();
            }

            @Override
            public void onFailure(String msg) {
                // A failed first load shows nothing apart from the loading dismissal in onFinish.
                if (!isFirst) view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                if (isFirst) view.dismissLoading();
            }
        });
    }
}
