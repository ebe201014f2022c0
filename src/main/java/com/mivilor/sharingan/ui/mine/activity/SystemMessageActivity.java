/*
 * Lists system messages in a paged, pull-to-refresh list and acts as the view side of a presenter
 * contract. initView attaches the presenter to the model, asks for the first page and sets up the
 * RecyclerView and its adapter. The presenter then calls back into showList, addList, the
 * load-more callbacks and noData. getList gets true for the first load and for pull-to-refresh,
 * and false when the adapter asks for more rows. The swipe-refresh spinner serves as the loading
 * indicator.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.SuggestBean;
import com.mivilor.sharingan.ui.mine.adapter.SystemMessageAdapter;
import com.mivilor.sharingan.ui.mine.contract.SystemMessageContract;
import com.mivilor.sharingan.ui.mine.model.SystemMessageModel;
import com.mivilor.sharingan.ui.mine.presenter.SystemMessagePresenter;
import com.mivilor.sharingan.view.widget.BlankView;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;

import java.util.List;

public class SystemMessageActivity extends BaseActivity<SystemMessageModel, SystemMessagePresenter> implements SystemMessageContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private SystemMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitle("消息中心");
        // attachView gives the presenter the model and this view before any getList request is
        // made.
        presenter.attachView(model, this);
        presenter.getList(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }
        });

        // The adapter starts with no data, and rows arrive only through showList and addList.
        // Load-more is bound to recyclerView, and each request asks the presenter for the next
        // page by passing false.
        mAdapter = new SystemMessageAdapter(null);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getList(false);
            }
        }, recyclerView);

        recyclerView.setBackgroundColor(getResources().getColor(R.color.background));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_divider));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadFailure() {
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // Each call builds a new BlankView with the no-data image, clears the current rows and
        // sets the BlankView as the adapter's empty view.
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.ic_no_data, 0);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showList(List<SuggestBean> listResultBean) {
        // Replaces every row with the given list, which suits a first load or a refresh. addList
        // below appends a further page to the rows already shown.
        mAdapter.setNewData(listResultBean);
    }

    @Override
    public void addList(List<SuggestBean> listResultBean) {
        mAdapter.addData(listResultBean);
    }
}
