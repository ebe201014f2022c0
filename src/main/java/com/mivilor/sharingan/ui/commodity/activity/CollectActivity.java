/*
 * Shows the user's favourites as a paged list that can be refreshed by pulling down. initView
 * attaches the presenter, then asks for a fresh first page (getCollectList(true)) on start and on
 * pull-down, and for the next page (getCollectList(false)) when the list nears its end. The
 * presenter answers through loadCollectList, addCollectList and the loadMore callbacks. The right
 * title text toggles edit mode, where items are marked and the delete button's label counts the
 * marks. Delete hands the whole list to the presenter, which reports back through
 * loadDeleteResult.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.adapter.CollectAdapter;
import com.mivilor.sharingan.ui.commodity.bean.CollectListBean;
import com.mivilor.sharingan.ui.commodity.contract.CollectContract;
import com.mivilor.sharingan.ui.commodity.model.CollectModel;
import com.mivilor.sharingan.ui.commodity.presenter.CollectPresenter;
import com.mivilor.sharingan.view.widget.BlankView;

import java.util.List;

/**
 * 我的收藏：分页列表，下拉刷新；编辑模式下勾选并删除。
 */
public class CollectActivity extends BaseActivity<CollectModel, CollectPresenter> implements CollectContract.View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.collect_delete)
    TextView tvDelete;

    private CollectAdapter mAdapter;
    /**
     * False at start, matching the adapter built with false, so the delete button stays hidden
     * until the right text is tapped.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        setTitle("我的收藏");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText("编辑").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit(!isEdit);
            }
        });
        // Must run before any presenter call below, including the first load at the end of this
        // method.
        presenter.attachView(model, this);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCollectList(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first page arrives through loadCollectList.
        mAdapter = new CollectAdapter(null, false);
        recyclerView.setAdapter(mAdapter);
        // Each request asks the presenter for the next page, which then calls loadMoreComplete,
        // loadMoreFail or loadMoreEnd to settle the footer.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCollectList(false);
            }
        }, recyclerView);
        // Fires when the adapter changes an item's mark, so the count on the delete button stays
        // current.
        mAdapter.setDataChangeListener(new CollectAdapter.DataChangeListener() {
            @Override
            public void onDataChangeListener() {
                showDeleteCount();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes every item, marked or not; choosing which to delete is left to the
                // presenter.
                presenter.delete(mAdapter.getData());
            }
        });
        // Shows the spinner for the first load; dismissLoading turns it off.
        swipeLayout.setRefreshing(true);
        presenter.getCollectList(true);
    }

    /**
     * Every mark is cleared both on entering and on leaving edit mode, so each edit session starts
     * with zero marks.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        setRightText(isEdit ? "完成" : "编辑");
        // Marks do not outlive the edit mode.
        for (CollectListBean bean : mAdapter.getData()) {
            bean.setDelete(false);
        }
        mAdapter.setEdit(isEdit);
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        showDeleteCount();
    }

    /**
     * Walks the whole adapter list each call; with 3 of 10 items marked it returns 3.
     */
    private int markedCount() {
        int count = 0;
        for (CollectListBean bean : mAdapter.getData()) {
            if (bean.isDelete()) {
                count++;
            }
        }
        return count;
    }

    private void showDeleteCount() {
        int count = markedCount();
        // No marks shows "删除"; two marks show "删除(2)".
        tvDelete.setText(count == 0 ? "删除" : "删除(" + count + ")");
    }

    @Override
    public void loadCollectList(List<CollectListBean> list) {
        mAdapter.setNewData(list);
        // Checks the adapter's list after replacing it, so an empty or null page sets the blank
        // view.
        noData(mAdapter.getData().isEmpty());
    }

    @Override
    public void addCollectList(List<CollectListBean> list) {
        // Appends the page after the items already shown.
        mAdapter.addData(list);
    }

    @Override
    public void loadDeleteResult() {
        // The presenter has taken the deleted ones out of the adapter's own list.
        mAdapter.notifyDataSetChanged();
        showDeleteCount();
    }

    @Override
    public void noData(boolean isNoData) {
        // noData(false) does nothing, so an empty view set earlier stays attached to the adapter.
        if (isNoData) {
            BlankView blankView = new BlankView(this);
            blankView.setRes(R.string.blank_collect, 0, 0);
            mAdapter.setEmptyView(blankView);
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // Stops both the pull spinner and the dialog, so one callback ends a refresh or any other
        // load.
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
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
    public void loadFailure() {

    }
}
