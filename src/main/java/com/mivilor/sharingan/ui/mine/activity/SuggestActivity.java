/*
 * Paged list of suggestions with pull-to-refresh and load-more. The view asks the presenter for
 * pages with getList: true for the first load and pull-to-refresh, false when the adapter scrolls
 * to its end. The presenter answers through showList (replace), addList (append), noData, and the
 * three load-more state calls, which pass straight to the adapter. The loading calls drive the
 * refresh spinner.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.SuggestBean;
import com.mivilor.sharingan.ui.mine.adapter.SuggestAdapter;
import com.mivilor.sharingan.ui.mine.contract.SuggestContract;
import com.mivilor.sharingan.ui.mine.model.SuggestModel;
import com.mivilor.sharingan.ui.mine.presenter.SuggestPresenter;
import com.mivilor.sharingan.view.widget.BlankView;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;

import java.util.List;

/**
 * 治疗建议: the paged list of suggestions; a tap opens SuggestDetailActivity with the item.
 */
public class SuggestActivity extends BaseActivity<SuggestModel, SuggestPresenter> implements SuggestContract.View {

    /**
     * Looked up with findViewById in initView, so these stay null until initView runs.
     */
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SuggestAdapter mAdapter;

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
        setTitle("治疗建议");
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Must be attached before the first getList, which is called on the next line.
        presenter.attachView(model, this);
        // This request goes out before mAdapter is created a few lines below.
        presenter.getList(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }
        });

        mAdapter = new SuggestAdapter(null);
        // Tying the listener to recyclerView lets the adapter notice when the last row scrolls
        // into view and then ask for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getList(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes over whole under the key "bean", so SuggestBean must be
                // storable as an intent extra.
                Intent intent = new Intent(activity, SuggestDetailActivity.class);
                intent.putExtra("bean", (SuggestBean) adapter.getItem(position));
                startActivity(intent);
            }
        });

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
        // Ends the adapter's load-more spinner so the next page can be asked for; loadMoreEnd
        // instead tells it there are no more pages.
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
        // The isNoData flag is not read; every call clears the list and shows the blank view.
        BlankView blankView = new BlankView(activity);
        // Zero for text and button keeps BlankView's default text and hides its button.
        blankView.setRes(0, R.mipmap.ic_no_data, 0);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        // The same spinner serves the first load, pull-to-refresh and any other loading the
        // presenter reports.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showList(List<SuggestBean> listResultBean) {
        // Replaces all rows, as after a fresh load; addList below appends a further page.
        mAdapter.setNewData(listResultBean);
    }

    @Override
    public void addList(List<SuggestBean> listResultBean) {
        mAdapter.addData(listResultBean);
    }
}
