/*
 * Wires PaymentActivity's views for ButterKnife. The constructor looks up each required view by id
 * in the source view, stores it in the activity's fields, and sends clicks on the commit and back
 * views to clickEvent through debouncing listeners. unbind clears the fields and listeners, and
 * can run only once per binding.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private PaymentActivity target;

  /**
   * Holds the commit view so unbind can detach its click listener.
   */
  private View view2131296653;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296720;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.llPay = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'llPay'", LinearLayout.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.order_pay_rv, "field 'rvPay'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.payment_order_rv, "field 'rvOrder'", RecyclerView.class);
    target.tvJifunBalance = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_balance, "field 'tvJifunBalance'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun, "field 'tvJifun'", TextView.class);
    target.dividerJifun = Utils.findRequiredView(source, R.id.payment_order_jifun_divider, "field 'dividerJifun'");
    target.tvNotEnoughJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_not_enough, "field 'tvNotEnoughJifun'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.payment_order_money, "field 'tvMoney'", TextView.class);
    // The commit view is fetched once and used both as the field and as the click target, so its
    // click listener is the one stored for unbind.
    view = Utils.findRequiredView(source, R.id.payment_commit, "field 'tvCommit' and method 'clickEvent'");
    target.tvCommit = Utils.castView(view, R.id.payment_commit, "field 'tvCommit'", TextView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'tvCouponTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'clickEvent'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPay = null;
    target.rvPay = null;
    target.rvOrder = null;
    target.tvJifunBalance = null;
    target.tvJifun = null;
    target.dividerJifun = null;
    target.tvNotEnoughJifun = null;
    target.tvMoney = null;
    target.tvCommit = null;
    target.tvCouponTitle = null;

    // Detaching the listeners stops them from calling clickEvent on an activity whose fields are
    // now null.
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
