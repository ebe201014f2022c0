/*
 * Binds CureStandardActivity's tab layout and pager fields to views in its layout and routes taps
 * on the title back view to its onClick. unbind undoes both, and the binding holds the activity
 * until then.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class CureStandardActivity_ViewBinding implements Unbinder {
  private CureStandardActivity target;

  private View view2131296720;

  @UiThread
  public CureStandardActivity_ViewBinding(CureStandardActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CureStandardActivity_ViewBinding(final CureStandardActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.native_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.native_order_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view2131296720 = view;
    // The debouncing listener keeps a burst of rapid taps from running onClick several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CureStandardActivity target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
