/*
 * Runs the confirm-order screen. The presenter reads the launching intent and calls back into
 * showAddress and showProductInfo, and an address picked on another screen arrives as an EventBus
 * event that refreshes the address and asks the presenter for new postage. The payable total is
 * recomputed whenever postage or the checked coupon changes. Submit needs an address id and a
 * non-empty shop list, then sends either a single-item order or a cart order. When the presenter
 * calls goToPay, this screen opens PaymentActivity with the total points and closes. Taps outside
 * a focused text field hide the soft keyboard.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.event.DeleteAddressEvent;
import com.mivilor.sharingan.ui.commodity.adapter.OrderShopAdapter;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderInfo;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.commodity.bean.RemarkCommitBean;
import com.mivilor.sharingan.ui.commodity.contract.OrderContract;
import com.mivilor.sharingan.ui.commodity.model.OrderModel;
import com.mivilor.sharingan.ui.commodity.presenter.OrderPresenter;
import com.mivilor.sharingan.view.widget.RecyclerViewDivider;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity<OrderModel, OrderPresenter> implements OrderContract.View {
    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;
    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.order_address_name)
    TextView tvAddressName;
    @BindView(R.id.order_address_tv)
    TextView tvAddress;
    @BindView(R.id.order_input_address_rl)
    RelativeLayout rlInputAddress;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.order_commodity_actual_pay)
    TextView tvActualPay;
    /**
     * Created in showProductInfo, so it is null until the product list has arrived; showPostage
     * checks for that.
     */
    private OrderShopAdapter mAdapter;
    /**
     * An empty id means no address is chosen yet, and commitOrder refuses to submit until one is
     * set.
     */
    private String mAddressId = "";
    /**
     * The same list the adapter is given. The total, the coupon ids, the remarks, the goods ids
     * and the points total are all read from it.
     */
    private ArrayList<OrderInfo> mOrderInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        // Attached before loading because the presenter reports its results back through this
        // view.
        presenter.attachView(model, this);
        presenter.loadOrderInfo(getIntent());
        initTitle();
    }

    private void initTitle() {
        setTitle(getString(R.string.confirm_order));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadFailure() {

    }

    /**
     * 字段地址信息
     */
    @Override
    public void showAddress(AddressBean addressBean) {
        // A null bean leaves both the shown address and mAddressId as they were.
        if (addressBean != null) {
            mAddressId = addressBean.getId();
            rlInputAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(addressBean.getShipTo());
            tvAddressPhone.setText(addressBean.getPhone());
            tvAddress.setText(addressBean.getProvince() + "\t" + addressBean.getCity() + "\t" + addressBean.getAddr());
        }

    }

    @Override
    public void showProductInfo(ArrayList<OrderInfo> orderInfoList) {
        // Kept so that later postage updates and coupon callbacks work on these same shop objects.
        mOrderInfoList = orderInfoList;
        //增加不使用优惠券选项
        for (OrderInfo orderInfo : orderInfoList) {
            List<OrderInfo.ClistBean> clist = orderInfo.getClist();
            if (clist == null) {
                clist = new ArrayList<>();
            }
            // The extra option is added only for shops that already offer at least one coupon. A
            // shop with a null or empty list gets nothing.
            if (clist.size() != 0) {
                // It has no id, so getCouponIds leaves it out. It starts checked, so each shop
                // begins with no coupon applied.
                OrderInfo.ClistBean bean = new OrderInfo.ClistBean();
                bean.setTitles("不使用优惠");
                clist.add(bean);
                bean.setChecked(true);
            }
        }
        // Called before the adapter exists, so the total appears as soon as the list is known.
        showFinalPrice(orderInfoList);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_line));
        // The callback recomputes the total from mOrderInfoList each time the adapter reports a
        // change of coupon.
        mAdapter = new OrderShopAdapter(orderInfoList, this, getCurrentFocus(), new OrderShopAdapter.CouponListener() {
            @Override
            public void checkedCouponChanged() {
                showFinalPrice(mOrderInfoList);
            }
        });
        rv.setAdapter(mAdapter);
    }

    /**
     * Adds goods price and freight less the checked coupon's amount per shop in BigDecimal, then
     * rounds half-up to two places. For example, 19.9 + 5 and 10.15 + 0 give 35.05. The label is
     * hidden when the total is zero or less.
     */
    private void showFinalPrice(ArrayList<OrderInfo> orderInfoList) {
        BigDecimal tolMoneySum = BigDecimal.ZERO;
        for (OrderInfo orderInfo : orderInfoList) {
            OrderInfo.ClistBean coupon = orderInfo.getCheckedCoupon();
            // A shop with no checked coupon takes nothing off.
            final double couponMoney = coupon == null ? 0d : coupon.getMoneys();
            //相加总金额
            tolMoneySum = tolMoneySum.add(BigDecimal.valueOf(orderInfo.getTolPrice()))
                    .add(BigDecimal.valueOf(orderInfo.getFreight()).add(BigDecimal.valueOf(couponMoney).negate()));
        }
        // The rounded value goes back to a double, so a total of 35.00 is shown as "35.0".
        double finalMoney = tolMoneySum.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvActualPay.setVisibility(finalMoney > 0 ? View.VISIBLE : View.GONE);
        tvActualPay.setText("实付金额：￥" + finalMoney);
    }

    /**
     * 展示邮费费用
     */
    @Override
    public void showPostage(ArrayList<OrderInfo> orderInfoList) {
        // Updates that arrive before the product list are ignored. Freight is copied by position,
        // so entry i of the new list must describe the same shop as entry i of mOrderInfoList.
        if (mOrderInfoList != null) {
            for (int i = 0; i < orderInfoList.size(); i++) {
                OrderInfo orderInfo = mOrderInfoList.get(i);
                OrderInfo newOrderInfo = orderInfoList.get(i);
                orderInfo.setFreight(newOrderInfo.getFreight());
            }
            showFinalPrice(mOrderInfoList);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取订单备注信息
     *
     * @return
     */
    private String getRemark() {
        // Builds one entry per shop with its shop id and note, and serialises them as a JSON
        // array. For example, two shops give a two-element array.
        List<RemarkCommitBean> remarkList = new ArrayList<>();
        for (OrderInfo orderInfo : mOrderInfoList) {
            RemarkCommitBean bean = new RemarkCommitBean();
            bean.setShopId(orderInfo.getShopId());
            bean.setNote(orderInfo.getBeizhu());
            remarkList.add(bean);
        }
        Gson gson = new GsonBuilder().create();
        return gson.toJson(remarkList);
    }

    /**
     * 获取选中的优惠券ID，以","连接；没有选中时为空
     */
    private String getCouponIds() {
        // Joins the ids of checked coupons in shop order. Coupons "a" and "b" give "a,b". Shops
        // with no coupon, or whose coupon has an empty id, are skipped, so the result may be "".
        StringBuilder couponIds = new StringBuilder();
        for (OrderInfo orderInfo : mOrderInfoList) {
            OrderInfo.ClistBean coupon = orderInfo.getCheckedCoupon();
            if (coupon != null && !EmptyUtil.isEmpty(coupon.getId())) {
                couponIds.append(couponIds.length() == 0 ? coupon.getId() : "," + coupon.getId());
            }
        }
        return couponIds.toString();
    }

    /**
     * 生成订单
     */
    private void commitOrder() {
        // The address is checked before the list, so a missing address is reported first.
        if (EmptyUtil.isEmpty(mAddressId)) {
            ToastUtil.showCenterSingleMsg(R.string.choose_address);
        } else if (EmptyUtil.isEmpty(mOrderInfoList)) {
            ToastUtil.showCenterSingleMsg(R.string.please_order_again);
        } else {
            String type = EmptyUtil.checkString(getIntent().getStringExtra("order_type"));
            // Any order_type other than "order_now", including a missing one, takes the cart path.
            if (type.equals("order_now")) {
                //获取优惠券ID
                String couponId = getCouponIds();
                //gid
                OrderInfo.GlistBean glistBean = mOrderInfoList.get(0).getGlist().get(0);
                // Buy-now submits only the first goods item of the first shop, with that shop's
                // note as the remark.
                presenter.commitOrder(mAddressId, glistBean.getPid(), String.valueOf(glistBean.getNum()), mOrderInfoList.get(0).getBeizhu(), couponId, null, null, null);
            } else {
                //购物车生成订单
                StringBuilder gids = new StringBuilder();
                for (OrderInfo orderInfo : mOrderInfoList) {
                    for (OrderInfo.GlistBean glistBean : orderInfo.getGlist()) {
                        // Joins the goods ids of every shop into one comma-separated string, for
                        // example "p1,p2,p3".
                        gids.append(EmptyUtil.isEmpty(gids.toString()) ? glistBean.getPid() : "," + glistBean.getPid());
                    }
                }
                //获取优惠券ID
                String couponIds = getCouponIds();
                String remark = getRemark();
                presenter.commitCartOrder(mAddressId, gids.toString(), remark, couponIds, null, null, null);
            }
        }
    }

    @Override
    public void goToPay(OrderToPayBean orderToPayBean) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", orderToPayBean);
        //获取总价积分
        int tolJifen = 0;
        // Adds up the points of every shop. PaymentActivity reads the sum from the "jifen" extra.
        for (OrderInfo orderInfo : mOrderInfoList) {
            tolJifen += orderInfo.getTolJifen();
        }
        intent.putExtra("jifen", tolJifen);
        startActivity(intent);
        // Finishing means that going back from the payment screen skips this order screen.
        finish();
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
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteAddressEvent deleteAddressEvent) {
        // Shows the add-address prompt in place of the address block, and forgets the deleted id.
        mAddressId = "";
        // Shows the add-address prompt in place of the address block.
        rlInputAddress.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.GONE);
    }

    /**
     * 接收选择地址的信息
     *
     * @param addressBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressBean addressBean) {
        // Sets the address id before postage is requested for the new address.
        showAddress(addressBean);
        //显示运费
        presenter.updatePostage(addressBean);
    }



    @OnClick({R.id.order_address_rl, R.id.order_commodity_order_now, R.id.order_input_address_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_address_rl: {
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                // Passes the current id, which may be "", as the "addressId" extra.
                intent.putExtra("addressId", mAddressId);
                startActivity(intent);
                break;
            }
            case R.id.order_commodity_order_now:
                commitOrder();
                break;
            case R.id.order_input_address_rl: {
                // Reached from the add-address prompt; no id is passed.
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 点击输入框外 隐藏软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent;
        // The keyboard check runs only on ACTION_DOWN. Other actions go to the window first and
        // fall back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        } else {
            dispatchTouchEvent = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. Bounds are strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right&& event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击事件
                return false;
            } else {
                // Making the field unfocusable drops its focus. Enabling focus in touch mode again
                // lets a later tap focus it.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }



}
