/*
 * Looks up the spec group row's nested list and name label and stores them in the holder; unbind
 * sets both back to null.
 */
package com.mivilor.sharingan.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class CommodityViewHolder_ViewBinding implements Unbinder {
  private CommodityViewHolder target;

  @UiThread
  public CommodityViewHolder_ViewBinding(CommodityViewHolder target, View source) {
    this.target = target;

    // Both views are required; a missing one, or one of another type, makes the binding fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spec_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any further unbind call throw.
    this.target = null;

    target.recyclerView = null;
    target.tvSpec = null;
  }
}
