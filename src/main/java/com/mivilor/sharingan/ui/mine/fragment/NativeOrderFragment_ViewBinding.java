/*
 * Binds NativeOrderFragment's TabLayout and ViewPager fields to the views in its layout. The
 * constructor fills them in, and unbind clears them again once.
 */
package com.mivilor.sharingan.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class NativeOrderFragment_ViewBinding implements Unbinder {
  private NativeOrderFragment target;

  @UiThread
  public NativeOrderFragment_ViewBinding(NativeOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once with an exception if the id is missing or the view has
    // another type, so a layout mismatch shows up on binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.native_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.native_order_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeOrderFragment target = this.target;
    // A second unbind is an error, since the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding views after they are torn down.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
