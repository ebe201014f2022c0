/*
 * Shows one tab of the order list, filtered by the status given in newInstance. Pulling to refresh
 * and the initial load request page one, and scrolling to the end requests the next page. The
 * results flow back through showList, which replaces or appends. Cancel and confirm-receipt go
 * through a confirmation dialog before reaching the presenter. On success they post
 * OrderChangedEvent, which tells every tab to reload. Pay and logistics open other screens, and
 * the loading and load-more callbacks drive the swipe spinner and the adapter footer.
 */
package com.mivilor.sharingan.ui.mine.fragment;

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
import com.mivilor.sharingan.event.OrderChangedEvent;
import com.mivilor.sharingan.ui.commodity.activity.PaymentActivity;
import com.mivilor.sharingan.ui.commodity.bean.NativeOrderBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.mine.activity.LogisticsActivity;
import com.mivilor.sharingan.ui.mine.activity.OrderDetailActivity;
import com.mivilor.sharingan.ui.mine.adapter.NativeOrderShopAdapter;
import com.mivilor.sharingan.ui.mine.contract.NativeOrderContract;
import com.mivilor.sharingan.ui.mine.model.NativeOrderModel;
import com.mivilor.sharingan.ui.mine.presenter.NativeOrderPresenter;
import com.mivilor.sharingan.view.dialog.CommonDialog;
import com.mivilor.sharingan.view.widget.BlankView;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NativeOrderContentFragment extends BaseFragment<NativeOrderModel,NativeOrderPresenter> implements NativeOrderContract.View {

    /**
     * Action codes for showConfirmDialog. Code 1 makes the confirm button cancel the order, and
     * code 2 makes it confirm receipt.
     */
    private static final int TYPE_CANCEL_ORDER = 1;
    private static final int TYPE_CONFIRM_RECEIVE = 2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read from the arguments in initView, and sent with every list request from this tab.
     */
    private String mOrderStatus;// 订单状态
    private BlankView noData;
    private NativeOrderShopAdapter mAdapter;

    /**
     * Fragments are recreated from their arguments Bundle, so the status is stored there, under
     * the same "orderStatus" key that initView reads back.
     */
    public static NativeOrderContentFragment newInstance(String orderStatus) {
        NativeOrderContentFragment fragment = new NativeOrderContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // The presenter needs the model and this view before any request below can run.
        presenter.attachView(model,this);
        // The adapter has to exist before the first load, because showList, noData and the
        // load-more callbacks all write into mAdapter.
        initRecyclerView();
        initEmptyView();
        mOrderStatus = EmptyUtil.checkString(getArguments().getString("orderStatus"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderList(mOrderStatus, true);
            }
        });
        // The first load passes isRefresh true, so showList replaces the adapter's data instead of
        // appending to it.
        presenter.getOrderList(mOrderStatus, true);
    }

    private void initEmptyView() {
        noData = new BlankView(getActivity());
        noData.setRes(R.string.blank_order, R.mipmap.no_order_data, 0);
        // The blank state offers no action button, only the text and the image.
        noData.getButton().setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        mAdapter = new NativeOrderShopAdapter(null);
        // Reaching the end of the list asks for the next page with isRefresh false, so showList
        // appends the new orders.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getOrderList(mOrderStatus, false);
            }
        },recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_divider));
        recyclerView.setAdapter(mAdapter);
        // Opens the order's detail screen, passing the order id under "id".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NativeOrderBean bean = (NativeOrderBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", bean.getId());
                getActivity().startActivity(intent);
            }
        });

        // Cancel and confirm-receipt wait for the dialog, while logistics and pay act at once.
        mAdapter.setAllInOneListener(new NativeOrderShopAdapter.AllInOneListener() {
            @Override
            public void cancelOrder(final NativeOrderBean item) {
                showConfirmDialog(item, TYPE_CANCEL_ORDER);
            }

            @Override
            public void checkLogistics(NativeOrderBean item) {
                // LogisticsActivity gets the express number under "id" and the express company
                // under "type".
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                intent.putExtra("id", item.getExpressNum());
                intent.putExtra("type", item.getExpressCompany());
                getActivity().startActivity(intent);
            }

            @Override
            public void confirmReceive(NativeOrderBean item) {
                showConfirmDialog(item, TYPE_CONFIRM_RECEIVE);
            }

            @Override
            public void goToPay(NativeOrderBean item) {
                // The presenter's result comes back through goToPay, which opens PaymentActivity.
                presenter.payOrder(item.getId(),item.getJifunpayMoney());
            }
        });
    }

    private void showConfirmDialog(final NativeOrderBean item, final int type) {
        // A new dialog is built on each call, and the final type and item let its buttons act on
        // the order that was tapped.
        final CommonDialog commonDialog = new CommonDialog();
        String message = type == TYPE_CANCEL_ORDER ? getString(R.string.are_u_sure_cancel_order) : getString(R.string.are_u_sure_confirm_receive);
        commonDialog.createDialog(getContext(), "", message);
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View v) {
                commonDialog.dismiss();
                // Any type other than the two codes only closes the dialog.
                if (type == TYPE_CANCEL_ORDER) {
                    presenter.cancelOrder(item.getId());
                } else if (type == TYPE_CONFIRM_RECEIVE) {
                    presenter.confirmReceive(item.getId());
                }
            }

            @Override
            public void onCommonDialogLeftListener(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    public void loadFailure() {

    }

    /**
     * For example, a refresh that returns 10 orders leaves exactly those 10. A later page of 10
     * makes 20.
     */
    @Override
    public void showList(List<NativeOrderBean> listResultBean, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setNewData(listResultBean);
        } else {
            mAdapter.addData(listResultBean);
        }
    }

    // 监听订单是否有更改
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChangedEvent(OrderChangedEvent event) {
        // Any order change reloads this tab from the top with its own status. A tab whose view the
        // pager has dropped loads afresh when it is shown again.
        if (getView() != null) {
            presenter.getOrderList(mOrderStatus, true);
        }
    }

    @Override
    public void cancelSuccess() {
        // Every tab (this one too) reloads, so the cancelled order shows its new state.
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void confirmReceiveSuccess() {
        // Posts the same event as cancelSuccess, so a confirmed receipt also reloads the tabs.
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    /**
     * Hands the payment bean and jifen to PaymentActivity as extras under "orderToPayBean" and
     * "jifen".
     */
    @Override
    public void goToPay(OrderToPayBean resultBean, int jifen) {
        Intent intent= new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("orderToPayBean",resultBean);
        intent.putExtra("jifen",jifen);
        startActivity(intent);
    }

    /**
     * The swipe spinner serves as the loading indicator, and the message text is not shown.
     */
    @Override
    public void showLoading(String msg) {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The current page has finished, so the adapter can trigger another load-more.
     */
    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        // Shows the adapter's failed footer, and a tap on it asks for the same page again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // No further pages exist, so the load-more listener stops firing.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // Clears the loaded orders so that the blank order view takes the place of the list.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(noData);
    }
}
