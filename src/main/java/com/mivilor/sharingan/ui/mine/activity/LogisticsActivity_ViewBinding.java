/*
 * Binds LogisticsActivity's list and its type and id text views to the logistics ids in the
 * layout, and clears them in unbind.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // The list id is logistics_rv, not the recycler_view id used by the other screens; a missing
    // or mistyped view throws IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.logistics_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.logistics_type, "field 'tvType'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.logistics_id, "field 'tvId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvType = null;
    target.tvId = null;
  }
}
