/*
 * Shows a pull-to-refresh, paged list of coupon items under a full-width image header, and opens a
 * detail screen for a tapped row. initView wires the back button, the refresh gesture, the header
 * and the list, then asks the presenter for the list with true; the adapter's load-more callback
 * asks with false. Results come back through the contract callbacks: showList replaces the rows,
 * addList appends them, and the loadMore methods set the adapter's footer state. showLoading and
 * dismissLoading drive the refresh spinner.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.adapter.CouponListAdapter;
import com.mivilor.sharingan.ui.commodity.bean.CouponListBean;
import com.mivilor.sharingan.ui.commodity.contract.CouponListContract;
import com.mivilor.sharingan.ui.commodity.model.CouponListModel;
import com.mivilor.sharingan.ui.commodity.presenter.CouponListPresenter;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

import java.util.List;

public class CouponListActivity extends BaseActivity<CouponListModel, CouponListPresenter> implements
        CouponListContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built by initHeader and handed to the adapter by initRecyclerView, so initHeader has to run
     * first or the adapter would get a null header.
     */
    private View headerView;

    private CouponListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void initView() {
        setTitle("券品商城");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter gets the model and this view before the first getList call below, so
        // results have a view to come back to.
        presenter.attachView(model, this);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down asks again with true, the same flag used for the first load.
                presenter.getList(true);
            }
        });
        initHeader();
        initRecyclerView();
        presenter.getList(true);
    }

    private void initHeader(){
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_close_update);
        // Scales the image's intrinsic aspect ratio to the screen width, and the float cast keeps
        // the division from truncating to zero. Example: a 750 by 300 drawable on a 1080-pixel
        // screen gives 300 / 750 * 1080 = 432.
        int height = (int) ((float)drawable.getMinimumHeight() / drawable.getMinimumWidth() * ScreenUtil.getScreenWidth(this));
        ImageView iv = new ImageView(this);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageDrawable(drawable);
        headerView = iv;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; they arrive through showList and addList.
        mAdapter = new CouponListAdapter(null);
        mAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(mAdapter);
        // Passing recyclerView lets the adapter watch scrolling and ask for the next page with
        // false.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getList(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CouponListActivity.this, CouponDetailActivity.class);
                // The row is passed whole as a Serializable, so CouponListBean must implement
                // Serializable.
                intent.putExtra("bean", mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showList(List<CouponListBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<CouponListBean> list) {
        // The footer is reset before appending, so that a later scroll to the end can request
        // another page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void showLoading(String msg) {
        // The swipe layout's spinner doubles as the loading indicator, so msg is not displayed.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeLayout.setRefreshing(false);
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

    }
}
