/*
 * Shows a paged list of commodities for the id passed as the pid extra. initRecyclerView attaches
 * the presenter, requests the first page with true, shows the refresh spinner at once and wires
 * pull-to-refresh (true) and load-more (false) to the same request with the same pid. Results come
 * back through loadCommodityList, which replaces the rows, and addCommodityList, which appends
 * them. The loadMore methods set the adapter footer, and dismissLoading hides the spinner.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.adapter.NativeCommodityAdapter;
import com.mivilor.sharingan.ui.commodity.bean.NativeCommodityListBean;
import com.mivilor.sharingan.ui.commodity.contract.CommodityListContract;
import com.mivilor.sharingan.ui.commodity.model.CommodityListModel;
import com.mivilor.sharingan.ui.commodity.presenter.CommodityListPresenter;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

import java.util.List;

/**
 * 通过切换商品种类展示该种类商品展示
 */

public class NativeCommodityListActivity extends BaseActivity<CommodityListModel, CommodityListPresenter>
        implements CommodityListContract.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;
    NativeCommodityAdapter adapter;
    /**
     * Read once from the intent and reused by every later request.
     */
    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
    }

    @Override
    public void initView() {
        initTitle();
        initRecyclerView();
    }

    @Override
    public void loadFailure() {

    }

    private void initRecyclerView() {
        // Attached before the first request below so the presenter can deliver results to this
        // view.
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Passed through EmptyUtil.checkString before use.
        pid = EmptyUtil.checkString(getIntent().getStringExtra("pid"));
        String nid = "";
        // The first and third arguments are empty strings in every call here.
        presenter.getCommodityList("", pid, nid, true);
        // Turned on here directly; dismissLoading turns it off when a request ends.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCommodityList("", pid, "", true);
            }
        });
        // Starts with no rows.
        adapter = new NativeCommodityAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCommodityList("", pid, "", false);
            }
        }, recyclerView);
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("服务");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {

    }

    @Override
    public void loadCommodityList(List<NativeCommodityListBean> list) {
        adapter.setNewData(list);
    }

    /**
     * Loads the img extra with Glide and, once it is ready, resizes iv to full screen width at the
     * image's aspect ratio. iv must already have LayoutParams, since the height is written into
     * the existing object.
     */
    private void setImageScale(final ImageView iv) {
        Glide.with(this).load(getIntent().getStringExtra("img"))
                .error(R.mipmap.image_error)
                .placeholder(R.mipmap.image_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.HIGH).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Example: an 800 by 400 image on a 1080-pixel screen gives scale 0.5 and a height
                // of 540.
                double scale = (double) resource.getMinimumHeight() / resource.getMinimumWidth();
                int screenWidth = ScreenUtil.getScreenWidth(getApplicationContext());
                iv.getLayoutParams().height = (int) (screenWidth * scale);
                iv.setImageDrawable(resource);

            }
        });

    }

    @Override
    public void addCommodityList(List<NativeCommodityListBean> list) {
        adapter.addData(list);
    }

}
