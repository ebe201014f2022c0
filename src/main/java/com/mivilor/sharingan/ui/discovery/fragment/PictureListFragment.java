/*
 * Shows pictures in a two-column grid with pull-to-refresh and load-more, and opens a tapped
 * picture's URL in H5Activity. initView creates the adapter, attaches the model and this fragment
 * to the presenter, registers the refresh listener and then requests the first page with
 * getData(true). Scrolling to the end calls getData(false). The PictureContract.View callbacks
 * then replace or append grid items, stop the spinner and update the load-more footer.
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
import com.mivilor.sharingan.bean.PictureBean;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.discovery.adapter.PictureAdapter;
import com.mivilor.sharingan.ui.discovery.contract.PictureContract;
import com.mivilor.sharingan.ui.discovery.model.PictureModel;
import com.mivilor.sharingan.ui.discovery.presenter.PicturePresenter;
import com.mivilor.sharingan.view.widget.BlankView;

import java.util.List;

public class PictureListFragment extends BaseFragment<PictureModel, PicturePresenter> implements PictureContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    /**
     * Created in initView before any request, since every View callback below writes into it.
     */
    private PictureAdapter pictureAdapter;

    /**
     * The Bundle is empty, so the fragment takes no parameters.
     */
    public static PictureListFragment newInstance() {
        Bundle args = new Bundle();
        PictureListFragment fragment = new PictureListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares fragment_discovery_sub with the article and video lists; it must provide the
        // swipe_refresh_layout and rv_content ids bound above.
        return inflater.inflate(R.layout.fragment_discovery_sub, container, false);
    }

    @Override
    public void initView() {
        pictureAdapter = new PictureAdapter(null);

        // The presenter receives its model and this view before the first getData call below.
        presenter.attachView(model, this);
        // Shows the spinner for the first load by hand; dismissLoading hides it.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page, the same request as the initial load.
                presenter.getData(true);
            }
        });
        presenter.getData(true);
        pictureAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Called when the grid given as the second argument is scrolled to its end; false
                // asks for the next page.
                presenter.getData(false);
            }
        }, recyclerView);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The cast relies on the adapter holding only PictureBean items, which is all that
                // loadData and loadNewData hand it.
                PictureBean pictureBean = (PictureBean) adapter.getData().get(position);
                Intent intent = new Intent(activity, H5Activity.class);
                // Uses the same "h5_url" key as the article and video lists.
                intent.putExtra("h5_url", pictureBean.getNewsUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(List<PictureBean> pictureBeans) {
        // Appends the next page after the items already in the grid.
        pictureAdapter.addData(pictureBeans);
    }

    @Override
    public void loadNewData(List<PictureBean> pictureBeans) {
        // Replaces every item, as after a refresh or the first load.
        pictureAdapter.setNewData(pictureBeans);
    }

    @Override
    public void showLoading(@Nullable String s) {

    }

    @Override
    public void dismissLoading() {
        // Hides the pull-to-refresh spinner, including the one turned on in initView.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void loadMoreComplete() {
        // Lets the adapter call onLoadMoreRequested again the next time the grid reaches its end.
        pictureAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        // Leaves the footer in its failed state so the page can be requested again.
        pictureAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // No pages remain, so the adapter stops requesting more.
        pictureAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean b) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.ic_no_data, 0);
        // Clears the items so the adapter shows the blank view set on the next line in place of
        // the grid.
        pictureAdapter.setNewData(null);
        pictureAdapter.setEmptyView(blankView);
    }
}
