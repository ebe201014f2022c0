/*
 * Assigns the spec row's check box into the holder on construction; unbind clears it again.
 */
package com.mivilor.sharingan.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class CommoditySpecViewHolder_ViewBinding implements Unbinder {
  private CommoditySpecViewHolder target;

  @UiThread
  public CommoditySpecViewHolder_ViewBinding(CommoditySpecViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the row layout lacks this check box or the view found is not a CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_pop_commodity_cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecViewHolder target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
