/*
 * Binds CouponDetailActivity's seven text views by id when constructed and clears them once in
 * unbind. Only fields are set here; the activity sets the buy button's click listener itself.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field name, if the id is not in the
    // layout or is not a TextView.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.coupon_detail_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.coupon_detail_title, "field 'tvTitle'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.coupon_detail_use, "field 'tvUse'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.coupon_detail_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.coupon_detail_price, "field 'tvPrice'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.coupon_detail_jifun, "field 'tvJifun'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.coupon_detail_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // Calling unbind a second time fails here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared so the activity no longer holds the views.
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvUse = null;
    target.tvIntroduce = null;
    target.tvPrice = null;
    target.tvJifun = null;
    target.tvBuy = null;
  }
}
