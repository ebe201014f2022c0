/*
 * Fills the cart activity's five bound view fields from the layout and nulls them again on unbind.
 * The one-argument constructor searches the window's decor view, so it needs the content view to
 * be set already. Each lookup throws if the id is missing or the view is of another type. unbind
 * may run once; a second call throws.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rv, "field 'recyclerView'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_bottom, "field 'llBottom'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_all, "field 'cbAll'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cart_total, "field 'tvTotal'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.shopping_cart_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llBottom = null;
    target.cbAll = null;
    target.tvTotal = null;
    target.tvCommit = null;
  }
}
