/*
 * ButterKnife binding for NativeOrderContentFragment: it finds the recycler view and swipe refresh
 * layout under the view given to the constructor and stores them in the fragment's fields. unbind
 * clears them and throws on a second call.
 */
package com.mivilor.sharingan.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class NativeOrderContentFragment_ViewBinding implements Unbinder {
  private NativeOrderContentFragment target;

  /**
   * There is only this two-argument constructor: a fragment has no window, so the caller passes
   * the fragment's own inflated view as the root.
   */
  @UiThread
  public NativeOrderContentFragment_ViewBinding(NativeOrderContentFragment target, View source) {
    this.target = target;

    // Both views must be in that root; a missing id or wrong view type throws, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeOrderContentFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
