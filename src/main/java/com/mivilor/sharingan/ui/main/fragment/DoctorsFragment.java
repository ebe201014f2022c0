/*
 * Shows the doctors screen, with a title, a message list and a paged, pull-to-refresh doctor list.
 * initView attaches the presenter, requests the first page with getList(true), and then sets up
 * both RecyclerViews. The presenter answers through the contract: showList and addList replace or
 * extend the doctors, and showMessage replaces the messages. The loadMore methods and the loading
 * callbacks drive the doctor list's footer and the refresh spinner.
 */
package com.mivilor.sharingan.ui.main.fragment;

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
import com.mivilor.sharingan.bean.DoctorsListBean;
import com.mivilor.sharingan.bean.DoctorsMessageBean;
import com.mivilor.sharingan.ui.main.adapter.DoctorsAdapter;
import com.mivilor.sharingan.ui.main.adapter.DoctorsMessageAdapter;
import com.mivilor.sharingan.ui.main.contract.DoctorsContract;
import com.mivilor.sharingan.ui.main.model.DoctorsModel;
import com.mivilor.sharingan.ui.main.presenter.DoctorsPresenter;

import java.util.List;

public class DoctorsFragment extends BaseFragment<DoctorsModel, DoctorsPresenter> implements DoctorsContract.View {
    @BindView(R.id.tv_title)
    TextView      tvTitle;

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;             //消息RecyclerView

    @BindView(R.id.rv_doctor)
    RecyclerView      recyclerView;     //医生列表RecyclerView
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout      swipeRefreshLayout;

    /**
     * Holds the messages; it changes only through showMessage and never pages.
     */
    private DoctorsMessageAdapter   messageAdapter;
    /**
     * Doctor list adapter, the only list here with load-more.
     */
    private DoctorsAdapter doctorsadapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doctors, container, false);
    }

    @Override
    public void initView() {
        tvTitle.setText("医师");
        presenter.attachView(model, this);
        // true requests the first page, and pull-to-refresh sends the same request.
        presenter.getList(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }
        });
        initDoctorRv();
        initMessageRv();
    }

    private void initDoctorRv() {
        doctorsadapter = new DoctorsAdapter(null);
        // Passing recyclerView lets the adapter call onLoadMoreRequested at the list end, which
        // asks for the next page with false.
        doctorsadapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getList(false);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(doctorsadapter);
        // Stops this list from dispatching nested scroll events to its parent; rvMessage gets the
        // same setting.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initMessageRv() {
        messageAdapter = new DoctorsMessageAdapter(null);
        rvMessage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvMessage.setAdapter(messageAdapter);
        rvMessage.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadMoreComplete() {
        // Ends the current load-more so the footer can request the next page again.
        doctorsadapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        doctorsadapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // Stops further load-more requests once no doctor pages remain.
        doctorsadapter.loadMoreEnd();
    }

    @Override
    public void showMessage(List<DoctorsMessageBean> listResultBean) {
        messageAdapter.setNewData(listResultBean);
    }

    @Override
    public void showLoading(@Nullable String title) {
        // Here the presenter drives the spinner in both directions, through showLoading and
        // dismissLoading.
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
    public void showList(List<DoctorsListBean> listResultBean) {
        // Replaces the doctors, for the first page or a refresh.
        doctorsadapter.setNewData(listResultBean);
    }

    @Override
    public void addList(List<DoctorsListBean> listResultBean) {
        // Appends the next page of doctors after the existing ones.
        doctorsadapter.addData(listResultBean);
    }

    @Override
    public void noData(boolean isNoData) {

    }
}
