/*
 * Runs the confirm-payment screen for the order handed over by OrderActivity. It reads the order
 * bean and the points needed from the intent. When points are needed it loads the balance, and
 * when money is due it loads the payment ways. The commit button is enabled only after each load
 * that was started has finished and the balance covers the points. The chosen payment code comes
 * from the first payment way, from later EventBus string events, or is "integral" when no money is
 * due. On commit, that code decides which presenter payment call runs.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.adapter.OrderAdapter;
import com.mivilor.sharingan.ui.commodity.adapter.PayWayAdapter;
import com.mivilor.sharingan.ui.commodity.bean.JifunBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.commodity.bean.PayWayBean;
import com.mivilor.sharingan.ui.commodity.contract.OrderContract;
import com.mivilor.sharingan.ui.commodity.model.OrderModel;
import com.mivilor.sharingan.ui.commodity.presenter.PayPresenter;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseActivity<OrderModel, PayPresenter> implements OrderContract.PayView {
    @BindView(R.id.order_pay_rv)
    RecyclerView rvPay;
    @BindView(R.id.payment_order_money)
    TextView tvMoney;
    @BindView(R.id.payment_commit)
    TextView tvCommit;
    @BindView(R.id.payment_order_rv)
    RecyclerView rvOrder;
    @BindView(R.id.coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.payment_order_jifun)
    TextView tvJifun;
    @BindView(R.id.payment_order_jifun_balance)
    TextView tvJifunBalance;
    @BindView(R.id.payment_order_jifun_divider)
    View dividerJifun;
    @BindView(R.id.payment_order_jifun_not_enough)
    TextView tvNotEnoughJifun;
    @BindView(R.id.order_pay_layout)
    LinearLayout llPay;

    /**
     * Points the order needs; 0 when the extra is absent.
     */
    private int mJifen;
    /**
     * Read from the intent in showPaymentInfo; its id is sent with every payment request.
     */
    private OrderToPayBean mOrderToPayBean;
    /**
     * Payment code compared in clickEvent. It stays null if no payment way is loaded and no event
     * arrives.
     */
    private String mPayCode;
    /**
     * Starts true so that a load which is never started does not block the commit button. It is
     * set false only when the matching load is started.
     */
    private boolean mIsLoadPayWayFinish = true;
    private boolean mIsLoadBalanceFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        setTitle(getString(R.string.confirm_pay));
        setBack();
        //获取Ip地址
        presenter.getIp();
        showPaymentInfo();
        initCouponTitle();
    }

    private void initCouponTitle() {
        String couponTitle = getIntent().getStringExtra("title");
        // The title is passed on even when it is null or empty.
        presenter.setCoupon(couponTitle);
        if (!EmptyUtil.isEmpty(couponTitle)) {
            tvCouponTitle.setVisibility(View.VISIBLE);
            tvCouponTitle.setText(couponTitle);
            // When a coupon title is present, the order-id list is hidden and the title is shown
            // in its place.
            rvOrder.setVisibility(View.GONE);
        }
    }

    private void showPaymentInfo() {

        mOrderToPayBean = (OrderToPayBean) getIntent().getSerializableExtra("orderToPayBean");
        mJifen = getIntent().getIntExtra("jifen", 0);
        //积分余额：不足时不能支付
        if (mJifen > 0) {
            tvJifun.setText(getString(R.string.need_jifun, String.valueOf(mJifen)));
            tvJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setVisibility(View.VISIBLE);
            dividerJifun.setVisibility(View.VISIBLE);
            mIsLoadBalanceFinish = false;
            disableCommitBtn();
            presenter.loadJifunBalance();
        }
        //订单
        showOrderRv(mOrderToPayBean);

        // For example, 12.5 is shown as "12.50". When nothing is due, no payment ways are
        // requested and the pay-way flag stays true.
        if (mOrderToPayBean.getPayMoney() > 0) {
            String money = BigDecimal.valueOf(mOrderToPayBean.getPayMoney())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvMoney.setText(getString(R.string.need_to_pay, money));
            tvMoney.setVisibility(View.VISIBLE);
            mIsLoadPayWayFinish = false;
            //支付方式
            presenter.loadPayWay();

        } else {
            //积分支付方式
            mPayCode = "integral";
        }
    }

    /**
     * 展示支付方式
     *
     * @param payWayList
     */
    @Override
    public void showPayWay(List<PayWayBean> payWayList) {
        mIsLoadPayWayFinish = true;
        // For an empty or null list the payment area stays hidden and no code is set, but the flag
        // is still cleared so the button can be enabled.
        if (!EmptyUtil.isEmpty(payWayList)) {
            llPay.setVisibility(View.VISIBLE);
            PayWayBean payWayBean = payWayList.get(0);
            mPayCode = payWayBean.getPayCode();
            payWayBean.setChecked(true);
            showPayRv(payWayList);
        }
        setCommitOrder();
    }

    @Override
    public void showJifun(JifunBean resultBean) {
        // If the balance is short, the balance flag stays false. A pay-way load that finishes
        // later then cannot enable the button.
        if (resultBean.getJifun() < mJifen) {
            tvNotEnoughJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(resultBean.getJifun())));
            disableCommitBtn();

        } else {
            mIsLoadBalanceFinish = true;
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(resultBean.getJifun())));
            setCommitOrder();
        }
    }

    @Override
    public void loadIntegralPay() {
    }

    private void setCommitOrder() {
        // Both flags must be true. Whichever load finishes last enables the button.
        if (mIsLoadBalanceFinish && mIsLoadPayWayFinish) {
            tvCommit.setEnabled(true);
            tvCommit.setText(R.string.confirm_pay);
        }
    }

    private void disableCommitBtn() {
        tvCommit.setEnabled(false);
        tvCommit.setText(R.string.confirm_pay);
    }

    private void showPayRv(List<PayWayBean> payWayList) {
        rvPay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPay.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        PayWayAdapter adapter = new PayWayAdapter(this, payWayList);
        rvPay.setAdapter(adapter);
    }

    private void showOrderRv(OrderToPayBean orderToPayBean) {
        // The order id field may hold several comma-separated ids, one row each; "a,b" gives two
        // rows.
        String[] orderIds = orderToPayBean.getOrderId().split(",");
        OrderAdapter adapter = new OrderAdapter(Arrays.asList(orderIds));
        rvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvOrder.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * 接收支付方式改变的事件
     *
     * @param payCode
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCodeEvent(String payCode) {
        if (!EmptyUtil.isEmpty(payCode)) {
            mPayCode = payCode;
        }
    }

    @OnClick({R.id.payment_commit, R.id.rl_title_back})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.payment_commit:
                // If the code matches none of the three branches, tapping commit does nothing.
                if (TextUtils.equals(mPayCode, "zfb")) {
                    //支付宝支付
                    presenter.getAliPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "wx")) {
                    //微信支付
                    presenter.getWXPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "integral")) {
                    //积分
                    presenter.integral(mOrderToPayBean.getId());
                }
                break;
            default:
                break;
        }
    }

}
