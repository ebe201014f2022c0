/*
 * Order detail screen: the order id from the "id" extra is fetched through the presenter and drawn
 * by showOrderDetail. The status code picks which action buttons appear. Cancel and
 * confirm-receipt go through a confirm dialog. Their success callbacks reload this order and post
 * OrderChangedEvent so other screens can refresh. Paying asks the presenter, which answers through
 * goToPay with the bean handed on to PaymentActivity.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.event.OrderChangedEvent;
import com.mivilor.sharingan.ui.commodity.activity.PaymentActivity;
import com.mivilor.sharingan.ui.commodity.bean.OrderDetailBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.mine.adapter.OrderDetailAdapter;
import com.mivilor.sharingan.ui.mine.contract.OrderDetailContract;
import com.mivilor.sharingan.ui.mine.model.OrderDetailModel;
import com.mivilor.sharingan.ui.mine.presenter.OrderDetailPresenter;
import com.mivilor.sharingan.view.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情（extra "id" 为订单号）：商品、运费、实付款、积分和状态；待付款可取消或去付款，已发货可确认收货。
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailModel, OrderDetailPresenter> implements OrderDetailContract.View {
    /**
     * These fields are package-visible because the generated OrderDetailActivity_ViewBinding
     * assigns them directly by view id.
     */
    @BindView(R.id.order_detail_state)
    TextView tvState;
    @BindView(R.id.order_detail_id)
    TextView tvId;
    @BindView(R.id.order_detail_rv)
    RecyclerView recyclerView;
    @BindView(R.id.order_detail_freight)
    TextView tvFreight;
    @BindView(R.id.order_detail_jifun)
    TextView tvJifun;
    @BindView(R.id.order_detail_money)
    TextView tvMoney;
    @BindView(R.id.order_detail_left_btn)
    TextView tvLeft;
    @BindView(R.id.order_detail_right_btn)
    TextView tvRight;

    /**
     * Read once in initView and reused for every reload, cancel, confirm and pay request, so all
     * actions target the order first opened.
     */
    private String mId;
    private OrderDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.order_detail));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts empty; showOrderDetail replaces the rows with the order's items on each load.
        mAdapter = new OrderDetailAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        // Attach before loadData, since the presenter needs the model and view to deliver the
        // result.
        presenter.attachView(model, this);
        mId = getIntent().getStringExtra("id");
        // If the extra is missing, mId is null and is passed to the presenter as is.
        presenter.loadData(mId);
    }

    @Override
    public void showOrderDetail(final OrderDetailBean bean) {
        tvId.setText(getString(R.string.order_id, bean.getId()));
        mAdapter.setNewData(bean.getItems());
        tvFreight.setText(getString(R.string.freight_format, String.valueOf(bean.getFreight())));
        tvJifun.setText(getString(R.string.sum_jifun, String.valueOf(bean.getJifunpayMoney())));
        tvMoney.setText(getString(R.string.real_pay_format, String.valueOf(bean.getOrderMoney())));

        // Same states as the list rows: only 1 (cancel / pay) and 3 (confirm receipt) have buttons.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        // For a code outside 1 to 5, no case matches: both buttons stay hidden and tvState keeps
        // whatever text it had before.
        switch (bean.getOrderStatus()) {
            case 1:
                tvState.setText(R.string.wait_pay);
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.cancel_order);
                // setOnClickListener replaces any earlier listener, so re-rendering after a reload
                // does not stack handlers.
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(R.string.are_u_sure_cancel_order, true);
                    }
                });
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(R.string.go_to_pay);
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The points value comes from the bean of this render, captured by the
                        // final parameter, not from any later reload.
                        presenter.payOrder(mId, bean.getJifunpayMoney());
                    }
                });
                break;
            case 2:
                tvState.setText(R.string.wait_post);
                break;
            case 3:
                tvState.setText(R.string.already_post);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(R.string.confirm_receive);
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(R.string.are_u_sure_confirm_receive, false);
                    }
                });
                break;
            case 4:
                tvState.setText(R.string.already_close);
                break;
            case 5:
                tvState.setText(R.string.already_finish);
                break;
        }
    }

    /**
     * Asks first; the right button cancels the order (isCancel) or confirms its receipt.
     */
    private void showConfirmDialog(int msgRes, final boolean isCancel) {
        // A new dialog per tap; isCancel picks the request the right button sends, for example
        // true from the cancel button leads to cancelOrder(mId).
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.createDialog(this, "", getString(msgRes));
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View v) {
                // Dismissed before the request, so the dialog is gone before the presenter shows
                // its loading dialog.
                commonDialog.dismiss();
                if (isCancel) {
                    presenter.cancelOrder(mId);
                } else {
                    presenter.confirmReceive(mId);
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
    public void cancelSuccess() {
        // The detail shows the new state and the order list behind reloads.
        presenter.loadData(mId);
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void confirmReceiveSuccess() {
        // Same follow-up as cancelSuccess: redraw this order with its new status and tell other
        // screens the order set changed.
        presenter.loadData(mId);
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void goToPay(OrderToPayBean resultBean, int jifen) {
        // Extras are keyed by string; renaming "orderToPayBean" or "jifen" here changes what the
        // payment screen receives.
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", resultBean);
        intent.putExtra("jifen", jifen);
        startActivity(intent);
    }

    @Override
    public void showLoading(String msg) {
        // The msg text is not used; only the base class's loading dialog is shown.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFailure() {

    }
}
