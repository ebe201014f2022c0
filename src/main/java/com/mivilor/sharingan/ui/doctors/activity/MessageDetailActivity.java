/*
 * Shows a paged list driven by the presenter's getList calls. getList(true) runs on start and on
 * pull-to-refresh, and getList(false) runs when the list scrolls to its end. The presenter answers
 * through showList, addList, the loadMore methods and noData, and drives the refresh spinner
 * through showLoading and dismissLoading.
 */
package com.mivilor.sharingan.ui.doctors.activity;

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
import com.mivilor.sharingan.bean.MessageDetailBean;
import com.mivilor.sharingan.ui.doctors.adapter.MessageDetailAdapter;
import com.mivilor.sharingan.ui.doctors.contract.MessageDetailContract;
import com.mivilor.sharingan.ui.doctors.model.MessageDetailModel;
import com.mivilor.sharingan.ui.doctors.presenter.MessageDetailPresenter;
import com.mivilor.sharingan.view.widget.BlankView;

import java.util.List;

/**
 * The articles of one message class (extra "id"), paged, with pull-to-refresh.
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailModel, MessageDetailPresenter>
    implements MessageDetailContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView; every view callback uses it, so none may arrive before initView runs.
     */
    private MessageDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("医师资讯");
        // Attaching and setting the class id come before any getList, so the first request already
        // has the model, this view and the id; a missing extra leaves the id null.
        presenter.attachView(model, this);
        presenter.setClassId(getIntent().getStringExtra("id"));
        // Starts with no rows; data arrives only through showList or addList.
        mAdapter = new MessageDetailAdapter(null);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getList(false);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }
        });
        presenter.getList(true);
    }

    @Override
    public void showList(List<MessageDetailBean> list) {
        // Replaces all rows, as for a first page or a refresh.
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<MessageDetailBean> list) {
        // Appends rows after the current ones for a later page.
        mAdapter.addData(list);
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
        // Tells the adapter that no further pages exist, so scrolling to the end stops requesting
        // more.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // Clears all rows and installs a new BlankView, which the adapter shows while it has no
        // data.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(new BlankView(activity));
    }

    @Override
    public void showLoading(@Nullable String msg) {
        // The msg argument is not used; the swipe layout's spinner is the only loading indicator.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFailure() {

    }
}
