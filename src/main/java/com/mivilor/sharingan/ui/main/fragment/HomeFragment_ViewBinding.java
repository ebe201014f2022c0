/*
 * Binds the views of HomeFragment's home screen, namely the eyesight widget, the name and four
 * eyesight texts, the banner pager and its indicator, and the scroll and refresh containers, and
 * wires six clickable views to HomeFragment.onClick. Each click handler is a
 * DebouncingOnClickListener, which drops further taps until a re-enable task it posts to the main
 * thread has run. The constructor must receive the fragment's inflated root. unbind nulls the
 * thirteen target fields, then detaches the six listeners through the views held here.
 */
package com.mivilor.sharingan.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.view.widget.EyesightView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove listeners; for the five type
   * buttons these are the sole references, since HomeFragment gets no field for them.
   */
  private View viewIvNoData;

  private View viewTvHomeType1;

  private View viewTvHomeType2;

  private View viewTvHomeType3;

  private View viewTvHomeType4;

  private View viewTvHomeType5;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EyesightView.class);
    // The no-data image is both a field and a click source, so the single view found is cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData' and method 'onClick'");
    target.ivNoData = Utils.castView(view, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    viewIvNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the only thing onClick receives to tell the six click sources
        // apart.
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'llHomeContent'", LinearLayout.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_selector, "field 'llIndicator'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvLFirstEyesight = Utils.findRequiredViewAsType(source, R.id.tv_l_first_eyesight, "field 'tvLFirstEyesight'", TextView.class);
    target.tvLLastEyesight = Utils.findRequiredViewAsType(source, R.id.tv_l_last_eyesight, "field 'tvLLastEyesight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvName'", TextView.class);
    target.tvRFirstEyesight = Utils.findRequiredViewAsType(source, R.id.tv_r_first_eyesight, "field 'tvRFirstEyesight'", TextView.class);
    target.tvRLastEyesight = Utils.findRequiredViewAsType(source, R.id.tv_r_last_eyesight, "field 'tvRLastEyesight'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_top_banner, "field 'viewPager'", ViewPager.class);
    // The description names only the method, since no field is bound; it appears in the exception
    // if tv_home_type1 is missing.
    view = Utils.findRequiredView(source, R.id.tv_home_type1, "method 'onClick'");
    viewTvHomeType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_type2, "method 'onClick'");
    viewTvHomeType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_type3, "method 'onClick'");
    viewTvHomeType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_type4, "method 'onClick'");
    viewTvHomeType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every type button follows this same pattern; another one would need its own holder field
    // here and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_home_type5, "method 'onClick'");
    viewTvHomeType5 = view;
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
    // The local copy lets target be cleared at once, so a second unbind throws rather than running
    // twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evContent = null;
    target.ivNoData = null;
    target.llContent = null;
    target.llHomeContent = null;
    target.llIndicator = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvLFirstEyesight = null;
    target.tvLLastEyesight = null;
    target.tvName = null;
    target.tvRFirstEyesight = null;
    target.tvRLastEyesight = null;
    target.viewPager = null;

    // Listeners are removed after the fields are nulled, using the views held here, which stay
    // reachable even though the target no longer references them.
    viewIvNoData.setOnClickListener(null);
    viewIvNoData = null;
    viewTvHomeType1.setOnClickListener(null);
    viewTvHomeType1 = null;
    viewTvHomeType2.setOnClickListener(null);
    viewTvHomeType2 = null;
    viewTvHomeType3.setOnClickListener(null);
    viewTvHomeType3 = null;
    viewTvHomeType4.setOnClickListener(null);
    viewTvHomeType4 = null;
    viewTvHomeType5.setOnClickListener(null);
    viewTvHomeType5 = null;
  }
}
