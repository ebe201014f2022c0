/*
 * Loads a paged list for the system message screen. A first call shows loading, resets pageIndex
 * to 1 and hands the rows to showList, while later calls fetch the next page and append it through
 * addList. pageIndex is kept between calls and advances only after a successful response.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.SuggestBean;
import com.mivilor.sharingan.ui.mine.contract.SystemMessageContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

public class SystemMessagePresenter extends SystemMessageContract.Presenter {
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
                    // For example, after the first load has fetched page 1, the index is 2, and a
                    // successful load-more then raises it to 3.
                    pageIndex++;
                    // The items are parsed as SuggestBean, the same element type the suggestion
                    // list uses.
                    List<SuggestBean> listResultBean = model.getListResultBean(new TypeToken<List<SuggestBean>>() {
                    });
                    // Empty on a first load shows the no-data state. Empty on a later load ends
                    // load-more.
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
                // Only load-more failures are reported. A first load relies on onFinish to close
                // the loading indicator.
                if (!isFirst) view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                if (isFirst) view.dismissLoading();
            }
        });
    }
}
