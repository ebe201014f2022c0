/*
 * Shows one coupon from the coupon mall, read from the Serializable "bean" extra of the starting
 * intent. Tapping buy sends the coupon's id to the presenter. The presenter answers through
 * goToPay, which opens PaymentActivity with the order to pay, the payment type and the coupon's
 * title.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.commodity.bean.CouponDetailBean;
import com.mivilor.sharingan.ui.commodity.bean.CouponListBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.commodity.contract.CouponDetailContract;
import com.mivilor.sharingan.ui.commodity.model.CouponDetailModel;
import com.mivilor.sharingan.ui.commodity.presenter.CouponDetailPresenter;

/**
 * 券品详情：展示券商城里点中的券，购买后去支付它的订单。
 */
public class CouponDetailActivity extends BaseActivity<CouponDetailModel, CouponDetailPresenter>
        implements CouponDetailContract.View {

    @BindView(R.id.coupon_detail_money)
    TextView tvMoney;
    @BindView(R.id.coupon_detail_title)
    TextView tvTitle;
    @BindView(R.id.coupon_detail_use)
    TextView tvUse;
    @BindView(R.id.coupon_detail_introduce)
    TextView tvIntroduce;
    @BindView(R.id.coupon_detail_price)
    TextView tvPrice;
    @BindView(R.id.coupon_detail_jifun)
    TextView tvJifun;
    @BindView(R.id.coupon_detail_buy)
    TextView tvBuy;

    /**
     * Kept after initView because goToPay reads its title for the payment screen.
     */
    private CouponListBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
    }

    @Override
    public void initView() {
        setTitle("券品详情");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter.attachView(model, this);
        // The caller must put a CouponListBean under "bean"; every line that follows reads from
        // it.
        mBean = (CouponListBean) getIntent().getSerializableExtra("bean");
        tvMoney.setText("￥" + (int) mBean.getMoneys());
        tvTitle.setText(mBean.getTitles());
        tvUse.setText("满" + mBean.getUseMo() + "元可用");
        tvIntroduce.setText(mBean.getIntroduce());
        // Money, points or both, as in the list.
        String price = mBean.getBuyMoney() > 0 ? mBean.getBuyMoney() + "元" : "";
        // The points part gets a leading space only when a money part exists. With both above zero
        // they show side by side, and with neither the label is just "售价：".
        price += mBean.getBuyJifun() > 0 ? (price.isEmpty() ? "" : " ") + mBean.getBuyJifun() + "积分" : "";
        tvPrice.setText("售价：" + price);
        tvJifun.setText("购买送" + mBean.getJifun() + "积分");
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying makes the coupon's pay order; the presenter goes on to its payment.
                presenter.getData(mBean.getId());
            }
        });
    }

    /**
     * The presenter goes from the detail straight to the payment, so it never calls this.
     */
    @Override
    public void showData(CouponDetailBean bean) {
    }

    @Override
    public void goToPay(OrderToPayBean bean, int type) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", bean);
        intent.putExtra("jifen", type);
        intent.putExtra("title", mBean.getTitles());
        startActivity(intent);
    }

    @Override
    public void showLoading(String msg) {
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
