/*
 * Connects the pay-result screen's two buttons, btn_back_main and btn_examine_order, to the
 * activity's one onClick handler, and removes those listeners on unbind. The one-argument
 * constructor looks the buttons up under the window's decor view. unbind may run once only, and it
 * leaves the target and both view fields null.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

// 支付结果视图
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View view2131296330;

  private View view2131296331;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // instead of silently losing its click.
    view = Utils.findRequiredView(source, R.id.btn_back_main, "method 'onClick'");
    view2131296330 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the tap to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examine_order, "method 'onClick'");
    view2131296331 = view;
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
    // A second unbind throws here instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners lets go of the anonymous classes that hold the activity.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
