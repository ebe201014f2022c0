/*
 * Shows a paged, pull-to-refresh list of CureStandardBean items for one title, and opens a tapped
 * item's URL in H5Activity. newInstance stores the title in the arguments, and initView reads it
 * back and passes it to every presenter.getData call: true for the first load and for
 * pull-to-refresh, false for load-more. The presenter answers through the contract callbacks,
 * where loadNewData replaces the list, loadData appends a page and the loadMore methods set the
 * adapter's footer state.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.bean.CureStandardBean;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.main.adapter.CureStandardAdapter;
import com.mivilor.sharingan.ui.main.contract.CureStandardContract;
import com.mivilor.sharingan.ui.main.model.CureStandardModel;
import com.mivilor.sharingan.ui.main.presenter.CureStandardPresenter;
import com.mivilor.sharingan.view.widget.BlankView;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;

import java.util.List;

public class CureStandardFragment extends BaseFragment<CureStandardModel, CureStandardPresenter> implements CureStandardContract.View {


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView reContent;

    private CureStandardAdapter      cureStandardAdapter;

    /**
     * Read from the arguments once in initView and reused for each request, so refresh and
     * load-more ask for the same title.
     */
    private String title;

    /**
     * The title goes into the argument Bundle rather than a field, so it is still there when the
     * system re-creates the fragment and initView reads "title" again.
     */
    public static CureStandardFragment newInstance(String title) {
        Bundle             args               = new Bundle();
        CureStandardFragment cureStandardFragment = new CureStandardFragment();
        args.putString("title", title);
        cureStandardFragment.setArguments(args);
        return cureStandardFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cure_standard, container, false);
    }

    @Override
    public void initView() {
        // Attaching first gives the presenter its model and this view before any getData call.
        presenter.attachView(model, this);
        // showLoading is empty in this class, so the spinner for the first load is switched on
        // here directly; dismissLoading switches it off.
        swipeRefreshLayout.setRefreshing(true);
        title = getArguments().getString("title");
        presenter.getData(true, title);
        cureStandardAdapter = new CureStandardAdapter(null);
        // Passing reContent lets the adapter call onLoadMoreRequested when the list scrolls to its
        // end, which asks for the next page with false.
        cureStandardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(false, title);
            }
        }, reContent);
        cureStandardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data at the tapped position is a CureStandardBean, and its news
                // URL goes to H5Activity under the "h5_url" extra.
                CureStandardBean articleBean = (CureStandardBean) adapter.getData().get(position);
                Intent         intent      = new Intent(activity, H5Activity.class);
                intent.putExtra("h5_url", articleBean.getNewsUrl());
                startActivity(intent);
            }
        });
        reContent.setLayoutManager(new LinearLayoutManager(activity));
        reContent.setAdapter(cureStandardAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true asks again from the first page, whose result replaces the current items
                // through loadNewData.
                presenter.getData(true, title);
            }
        });
        reContent.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

    }

    @Override
    public void showLoading(@Nullable String title) {

    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFailure() {
        // The adapter shows this view when it has no items; noData sets up the same view.
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, 0, 0);
        cureStandardAdapter.setEmptyView(blankView);
    }

    @Override
    public void loadData(List<CureStandardBean> cureStandardBeans) {
        // Appends a page after the existing items, for load-more results.
        cureStandardAdapter.addData(cureStandardBeans);
    }

    @Override
    public void loadNewData(List<CureStandardBean> cureStandardBeans) {
        // Replaces all items, for the first load or a refresh.
        cureStandardAdapter.setNewData(cureStandardBeans);
    }

    @Override
    public void noData(boolean isNoData) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, 0, 0);
        cureStandardAdapter.setEmptyView(blankView);
    }


    @Override
    public void loadMoreComplete() {
        // Ends the current load-more so the footer can request the next page.
        cureStandardAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        // Puts the load-more footer into its failed state.
        cureStandardAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // Marks that no pages remain, so the adapter stops requesting more.
        cureStandardAdapter.loadMoreEnd();
    }
}
