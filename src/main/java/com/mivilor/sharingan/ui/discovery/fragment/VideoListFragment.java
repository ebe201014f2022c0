/*
 * Shows videos in a two-column grid with pull-to-refresh and load-more, and opens a tapped video's
 * URL in H5Activity. initView creates the adapter, attaches the model and this fragment to the
 * presenter, and requests the first page. It then registers the load-more listener, which calls
 * getData(false), and the refresh listener, which calls getData(true). The VideoContract.View
 * callbacks fill or extend the grid, stop the spinner and set the load-more footer state.
 */
package com.mivilor.sharingan.ui.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.bean.VideoBean;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.discovery.adapter.VideoAdapter;
import com.mivilor.sharingan.ui.discovery.contract.VideoContract;
import com.mivilor.sharingan.ui.discovery.model.VideoModel;
import com.mivilor.sharingan.ui.discovery.presenter.VideoPersenter;
import com.mivilor.sharingan.view.widget.BlankView;

import java.util.List;

public class VideoListFragment extends BaseFragment<VideoModel, VideoPersenter> implements VideoContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    /**
     * Created in initView before the first request, since loadData, loadNewData and noData all
     * write into it.
     */
    private VideoAdapter videoAdapter;

    /**
     * The Bundle is empty, so the fragment takes no parameters.
     */
    public static VideoListFragment newInstance() {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as the article and picture lists; the swipe_refresh_layout and
        // rv_content ids must exist in it.
        return inflater.inflate(R.layout.fragment_discovery_sub, container, false);
    }

    @Override
    public void initView() {

        videoAdapter = new VideoAdapter(null);

        // The presenter gets its model and this view before getData(true) runs two lines below.
        presenter.attachView(model, this);
        // The spinner is turned on by hand for the first load and turned off in dismissLoading.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getData(true);

        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires when the RecyclerView given as the second argument is scrolled to its end;
                // false requests the next page.
                presenter.getData(false);
            }
        }, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks for the first page again, the same request as the initial load.
                presenter.getData(true);
            }
        });
        // Two videos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // Safe to cast as long as only VideoBean lists reach addData and setNewData
                // through the two load callbacks.
                VideoBean videoBean = (VideoBean) adapter.getData().get(position);
                Intent intent = new Intent(activity, H5Activity.class);
                // The "h5_url" key is the one the article and picture lists also use.
                intent.putExtra("h5_url", videoBean.getNewsUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(List<VideoBean> videoBeans) {
        // Appends the next page after the videos already shown.
        videoAdapter.addData(videoBeans);
    }

    @Override
    public void loadNewData(List<VideoBean> videoBeans) {
        // Replaces every item, as after a refresh or the first load.
        videoAdapter.setNewData(videoBeans);
    }

    @Override
    public void showLoading(@Nullable String s) {

    }

    @Override
    public void dismissLoading() {
        // Hides the refresh spinner, including the one started in initView.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void loadMoreComplete() {
        // Lets the adapter request another page when the grid reaches its end again.
        videoAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        // Leaves the footer in its failed state so the page can be requested again.
        videoAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // No pages remain, so the adapter stops calling onLoadMoreRequested.
        videoAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean b) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.ic_no_data, 0);
        // Emptying the items first lets the adapter show the blank view in place of the grid.
        videoAdapter.setNewData(null);
        videoAdapter.setEmptyView(blankView);
    }
}
