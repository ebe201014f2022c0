/*
 * Shows a paged, pull-to-refresh list of consultation conversations. The presenter is asked for
 * data with getList(true) on start and on pull, and with getList(false) when the adapter requests
 * more. Results come back through showList, addList, the loadMore callbacks and noData, while
 * showLoading and dismissLoading drive the refresh spinner. Tapping an item's content marks it
 * read and opens the chat; tapping its right-hand view asks the presenter to delete it, and
 * deleteSuccess then removes it locally.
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
import com.mivilor.sharingan.bean.ConsultMessageBean;
import com.mivilor.sharingan.ui.doctors.activity.ChatActivity;
import com.mivilor.sharingan.ui.mine.adapter.ConsultMessageAdapter;
import com.mivilor.sharingan.ui.mine.contract.ConsultMessageContract;
import com.mivilor.sharingan.ui.mine.model.ConsultMessageModel;
import com.mivilor.sharingan.ui.mine.presenter.ConsultMessagePresenter;
import com.mivilor.sharingan.view.widget.BlankView;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;

import java.util.List;

public class ConsultMessageActivity extends BaseActivity<ConsultMessageModel, ConsultMessagePresenter>
    implements ConsultMessageContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ConsultMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        setBack()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        setTitle("咨询消息");
        presenter.attachView(model, this);
        presenter.getList(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }
        });
        // The adapter starts empty. Its load-more listener is tied to recyclerView and fires when
        // scrolling reaches the end of the loaded items.
        mAdapter = new ConsultMessageAdapter(null);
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

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken by position from the adapter's current data, so it matches the
                // row that was tapped.
                ConsultMessageBean bean = mAdapter.getData()
                    .get(position);
                switch (view.getId()) {
                    case R.id.content:
                        // The unread count is cleared locally and only this row is redrawn before
                        // the chat opens with the conversation's user account.
                        bean.setNoRead(0);
                        adapter.notifyItemChanged(position);
                        ChatActivity.newIntent(activity, "2", bean.getUserAccount());

                        break;
                    case R.id.right:
                        presenter.delete(bean.getUserAccount());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteSuccess(String userAccount) {
        // Removes the first conversation whose account matches, then stops. The break right after
        // removal keeps the for-each loop from continuing over a list it just changed. If no item
        // matches, nothing changes.
        List<ConsultMessageBean> list = mAdapter.getData();
        for (ConsultMessageBean consultMessageBean : list) {
            if (consultMessageBean.getUserAccount()
                .equals(userAccount)) {
                list.remove(consultMessageBean);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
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
        // Clears the data and installs a placeholder image as the adapter's empty view, so the
        // image shows in place of the list.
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
    public void loadFailure() {

    }

    @Override
    public void showList(List<ConsultMessageBean> listResultBean) {
        // setNewData replaces the whole list; addList appends a further page to it.
        mAdapter.setNewData(listResultBean);
    }

    @Override
    public void addList(List<ConsultMessageBean> listResultBean) {
        mAdapter.addData(listResultBean);
    }
}
