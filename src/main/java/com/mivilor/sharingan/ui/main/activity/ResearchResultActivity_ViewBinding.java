/*
 * Connects ResearchResultActivity's recycler list and swipe-refresh layout to their layout ids and
 * releases them in unbind.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class ResearchResultActivity_ViewBinding implements Unbinder {
  private ResearchResultActivity target;

  @UiThread
  public ResearchResultActivity_ViewBinding(ResearchResultActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchResultActivity_ViewBinding(ResearchResultActivity target, View source) {
    this.target = target;

    // If either id is missing, or names a view of another type, construction fails with
    // IllegalStateException before the activity can use the fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchResultActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
