/*
 * Looks up CommodityActivity's eleven views by id when constructed and nulls all of them once in
 * unbind. It only fills fields: the activity sets the click listeners on the spec, collect, cart
 * and buy views itself.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field text, if the id is missing
    // from the tree or holds a different view type.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.commodity_iv, "field 'ivCommodity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.commodity_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'tvPrice'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.commodity_shop, "field 'tvShop'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.commodity_sales, "field 'tvSales'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.commodity_spec, "field 'tvSpec'", TextView.class);
    // The detail images are added to this layout at runtime, so only the container is bound here.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.commodity_detail_ll, "field 'llDetail'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.commodity_collect, "field 'tvCollect'", TextView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.commodity_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.commodity_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is released so the views are no longer reachable through the activity.
    target.ivCommodity = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvPrice = null;
    target.tvShop = null;
    target.tvSales = null;
    target.tvSpec = null;
    target.llDetail = null;
    target.tvCollect = null;
    target.tvAddCart = null;
    target.tvBuy = null;
  }
}
