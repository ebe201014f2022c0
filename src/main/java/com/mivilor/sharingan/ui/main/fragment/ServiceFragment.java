/*
 * Shows the commodity list under a services title, reusing the commodity list layout, model and
 * presenter, with a cart link in the title bar. The initial request and swipe-to-refresh call
 * getCommodityList with true as the last argument, while load-more calls it with false. The
 * presenter answers through loadCommodityList, which replaces the adapter's data,
 * addCommodityList, which appends to it, and the loadMore callbacks, which settle the adapter's
 * loading footer.
 */
package com.mivilor.sharingan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.ui.commodity.activity.ShoppingCartActivity;
import com.mivilor.sharingan.ui.commodity.adapter.NativeCommodityAdapter;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityListBean;
import com.mivilor.sharingan.ui.commodity.contract.CommodityListContract;
import com.mivilor.sharingan.ui.commodity.model.CommodityListModel;
import com.mivilor.sharingan.ui.commodity.presenter.CommodityListPresenter;

import java.util.List;

public class ServiceFragment extends BaseFragment<CommodityListModel, CommodityListPresenter> implements CommodityListContract.View {
    @BindView(R.id.view_title_rl)
    View titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView with no data; every list callback writes to it, so they rely on
     * initView having run.
     */
    NativeCommodityAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_commodity_list, container, false);
    }

    @Override
    public void initView() {
        ((TextView) titleBar.findViewById(R.id.tv_title)).setText("服务");
        TextView tvTitleRight = titleBar.findViewById(R.id.tv_title_right);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("购物车");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ShoppingCartActivity.class));
            }
        });

        initRecyclerView();
    }

    @Override
    public void loadFailure() {

    }

    private void initRecyclerView() {
        // The presenter is attached before the first request.
        presenter.attachView(model, this);
        presenter.getCommodityList("", "", "", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The spinner is started by hand for the first load; dismissLoading clears it.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCommodityList("", "", "", true);
            }
        });

        adapter = new NativeCommodityAdapter(null);
        recyclerView.setAdapter(adapter);
        // Registered together with the RecyclerView so the adapter asks for the next page as the
        // user scrolls to the end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              presenter.getCommodityList("", "", "", false);
                                          }
                                      }, recyclerView
        );
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    /**
     * Tells the adapter no further pages exist, so it stops asking for more.
     */
    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {

    }

    @Override
    public void loadCommodityList(List<NativeCommodityListBean> bean) {
        // Replaces all rows with the given list, unlike addCommodityList, which appends.
        adapter.setNewData(bean);
    }

    @Override
    public void addCommodityList(List<NativeCommodityListBean> bean) {
        adapter.addData(bean);
    }
}
