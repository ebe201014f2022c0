/*
 * Wires the views of a CommodityPopViewHolder. The constructor looks up each required view in the
 * source by id and casts it into the matching holder field. It also attaches a debouncing click
 * listener to the minus, add, cart and buy views that forwards to the holder's onClick. Those four
 * clickable views are kept in fields so unbind can remove their listeners. unbind clears the
 * holder's fields and the listeners and may run only once.
 */
package com.mivilor.sharingan.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class CommodityPopViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private CommodityPopViewHolder target;

  /**
   * This field and the next three keep the minus, add, cart and buy views, in that order, so
   * unbind can detach their listeners without another lookup.
   */
  private View view2131296672;

  private View view2131296668;

  private View view2131296675;

  private View view2131296669;

  @UiThread
  public CommodityPopViewHolder_ViewBinding(final CommodityPopViewHolder target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is absent or is not
    // of the requested type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_iv, "field 'imageView'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price, "field 'tvPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_rv, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are fetched once as plain views and then cast, so the same reference is
    // assigned to the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.pop_commodity_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.pop_commodity_minus, "field 'ivMinus'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener ignores repeat clicks that follow too quickly, so a fast double
    // tap cannot change the count twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.pop_commodity_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_commodity_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.pop_commodity_add, "field 'ivAdd'", ImageView.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.pop_commodity_buy, "field 'tvBuy'", TextView.class);
    view2131296669 = view;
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
    CommodityPopViewHolder target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvPrice = null;
    target.recyclerView = null;
    target.ivMinus = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.tvShoppingCart = null;
    target.tvBuy = null;

    // Removing the listeners stops the views from holding references to the holder after release.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
