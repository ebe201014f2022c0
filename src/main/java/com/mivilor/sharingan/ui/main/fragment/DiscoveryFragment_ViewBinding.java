/*
 * Binds DiscoveryFragment's annotated fields to views found under the source view, and routes
 * clicks on rl_date to the fragment's onClick. The constructor does every lookup and the wiring,
 * and unbind clears them again.
 */
package com.mivilor.sharingan.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.view.widget.ENestedScrollView;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * Kept so that unbind can remove the click listener even after the fragment's rlDate field is
   * cleared.
   */
  private View rlDateView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.native_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.native_order_viewpager, "field 'viewPager'", ViewPager.class);
    target.eNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'eNestedScrollView'", ENestedScrollView.class);
    // rl_date is looked up once and serves both the rlDate field and the click listener; the
    // description string names both when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onClick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // The debouncing listener drops rapid repeated clicks and forwards the rest to target.onClick
    // through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnhealthyTips = Utils.findRequiredViewAsType(source, R.id.tv_unhealthy_tips, "field 'tvUnhealthyTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second call finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.eNestedScrollView = null;
    target.rlDate = null;
    target.tvUnhealthyTips = null;

    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
