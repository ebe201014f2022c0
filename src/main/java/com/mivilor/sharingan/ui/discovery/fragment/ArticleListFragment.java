/*
 * Shows a vertical list of articles with pull-to-refresh and load-more, and opens a tapped
 * article's URL in H5Activity. initView creates the adapter, attaches the model and this fragment
 * to the presenter, then requests the first page. Pulling down calls getData(true) again, and
 * reaching the end of the list calls getData(false). The presenter answers through the
 * ArticleContract.View callbacks, which replace or append adapter data, stop the refresh spinner
 * and set the adapter's load-more footer state.
 */
package com.mivilor.sharingan.ui.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.bean.ArticleBean;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.discovery.adapter.ArticleAdapter;
import com.mivilor.sharingan.ui.discovery.contract.ArticleContract;
import com.mivilor.sharingan.ui.discovery.model.ArticleModel;
import com.mivilor.sharingan.ui.discovery.presenter.ArticlePresenter;
import com.mivilor.sharingan.view.widget.BlankView;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;

import java.util.List;

public class ArticleListFragment extends BaseFragment<ArticleModel, ArticlePresenter> implements ArticleContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    /**
     * Created in initView before the first request, because loadData, loadNewData and noData all
     * write into it.
     */
    private ArticleAdapter articleAdapter;

    /**
     * The Bundle is empty, so the fragment takes no parameters.
     */
    public static ArticleListFragment newInstance() {
        Bundle args = new Bundle();
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold swipe_refresh_layout and rv_content for the two bound fields; the
        // picture and video lists inflate the same layout.
        return inflater.inflate(R.layout.fragment_discovery_sub, container, false);
    }

    @Override
    public void initView() {
        articleAdapter = new ArticleAdapter(null);

        // The presenter gets its model and this view here, before getData is called two lines
        // below.
        presenter.attachView(model, this);
        // The spinner is turned on by hand for the first load; dismissLoading turns it off.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getData(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true asks for the first page again, the same request as the initial load.
                presenter.getData(true);
            }
        });
        // The adapter calls this when the RecyclerView passed as the second argument is scrolled
        // to its end; false asks for the following page.
        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(false);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(articleAdapter);
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // position indexes the adapter's current data, so the cast holds while only
                // ArticleBean lists are passed to addData and setNewData.
                ArticleBean articleBean = (ArticleBean) adapter.getData().get(position);
                Intent intent = new Intent(activity, H5Activity.class);
                // The URL travels under the key "h5_url", the same key the picture and video lists
                // use.
                intent.putExtra("h5_url", articleBean.getNewsUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(List<ArticleBean> articleBeans) {
        // Appends a further page after the items already shown.
        articleAdapter.addData(articleBeans);
    }

    @Override
    public void loadNewData(List<ArticleBean> articleBeans) {
        // Replaces every item, as after a refresh or the first load.
        articleAdapter.setNewData(articleBeans);
    }

    @Override
    public void showLoading(@Nullable String s) {

    }

    @Override
    public void dismissLoading() {
        // Stops the pull-to-refresh spinner, including the one turned on by hand in initView.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void loadMoreComplete() {
        // Marks the page as loaded, so the adapter can call onLoadMoreRequested again at the end
        // of the list.
        articleAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        // Puts the footer into its failed state so the page can be requested again.
        articleAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // No pages remain, so the adapter stops requesting more.
        articleAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean b) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.ic_no_data, 0);
        // The items are cleared first, because the adapter shows its empty view only when it holds
        // no items.
        articleAdapter.setNewData(null);
        articleAdapter.setEmptyView(blankView);
    }
}
