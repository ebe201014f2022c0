/*
 * Binds NativeCommodityListActivity's swipe layout and list view through ButterKnife and clears
 * them again in unbind.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class NativeCommodityListActivity_ViewBinding implements Unbinder {
  private NativeCommodityListActivity target;

  @UiThread
  public NativeCommodityListActivity_ViewBinding(NativeCommodityListActivity target) {
    // Looks both views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeCommodityListActivity_ViewBinding(NativeCommodityListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view has another type, and names
    // the field in its message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeCommodityListActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
