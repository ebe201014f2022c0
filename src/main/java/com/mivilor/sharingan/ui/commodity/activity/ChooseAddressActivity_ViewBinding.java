/*
 * Looks up ChooseAddressActivity's list and bottom button by id, stores them in its fields and
 * routes button clicks to clickEvent. unbind undoes all of it.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

// 选择收货地址视图
public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  /**
   * Keeps the button so unbind can remove its listener.
   */
  private View view2131296350;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Given only the activity, the decor view is the root that is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.choose_address_rv, "field 'rv'", RecyclerView.class);
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.choose_address_btn, "field 'tvBtn' and method 'clickEvent'");
    target.tvBtn = Utils.castView(view, R.id.choose_address_btn, "field 'tvBtn'", TextView.class);
    view2131296350 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next message, so a
    // double tap reaches clickEvent once.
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
    ChooseAddressActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvBtn = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
