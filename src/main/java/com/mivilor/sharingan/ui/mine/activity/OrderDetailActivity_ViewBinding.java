/*
 * ButterKnife binding for OrderDetailActivity: the constructor looks up eight views by id and
 * writes them straight into the activity's fields. unbind nulls the same fields. The binding holds
 * the activity until unbind clears it, and a second unbind throws.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Used for an activity: the window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, and the quoted field name appears in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'tvState'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.order_detail_id, "field 'tvId'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.order_detail_freight, "field 'tvFreight'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.order_detail_jifun, "field 'tvJifun'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_money, "field 'tvMoney'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.order_detail_left_btn, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.order_detail_right_btn, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a double unbind; the target reference is cleared before the fields so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvId = null;
    target.recyclerView = null;
    target.tvFreight = null;
    target.tvJifun = null;
    target.tvMoney = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
