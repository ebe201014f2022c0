/*
 * Binds DoctorsFragment's title text, message list, doctor list and swipe layout from the root
 * view passed in, and nulls all four on unbind.
 */
package com.mivilor.sharingan.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class DoctorsFragment_ViewBinding implements Unbinder {
  private DoctorsFragment target;

  /**
   * source must be the view the fragment inflated; every lookup is required and throws
   * IllegalStateException when an id is missing or mistyped.
   */
  @UiThread
  public DoctorsFragment_ViewBinding(DoctorsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    // The field named recyclerView is bound to rv_doctor, while rvMessage takes rv_message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorsFragment target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMessage = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
