/*
 * Binds OrderActivity's address rows, list, pay text and order button, and routes clicks on the
 * two address rows and the order-now button to the activity's onClick. Those three clickable views
 * are also kept in this object's own fields. unbind then nulls the activity's fields, removes the
 * three listeners and drops the references. Constructing and unbinding are meant to happen once
 * each.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

// 确认订单视图
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Each of the three view fields is kept only so unbind can remove that view's click listener.
   */
  private View view2131296600;

  private View view2131296604;

  private View view2131296606;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is saved into its own field before the next lookup.
    View view;
    // The view is found first and then cast, so the same object goes into rlAddress and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.order_address_rl, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
    view2131296600 = view;
    // The debouncing listener ignores a click that comes before the previous one's reset has run,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_input_address_rl, "field 'rlInputAddress' and method 'onClick'");
    target.rlInputAddress = Utils.castView(view, R.id.order_input_address_rl, "field 'rlInputAddress'", RelativeLayout.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_pay, "field 'tvActualPay'", TextView.class);
    // This button has no activity field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.order_commodity_order_now, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails here, before any listener is touched.
    this.target = null;

    target.rlAddress = null;
    target.tvAddressPhone = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.rlInputAddress = null;
    target.rv = null;
    target.tvActualPay = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
