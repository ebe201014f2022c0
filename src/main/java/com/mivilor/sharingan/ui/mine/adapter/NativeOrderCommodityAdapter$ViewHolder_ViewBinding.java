/*
 * Connects the four views of one commodity row holder to their layout ids, and releases them
 * again. The constructor looks up each required view by id, casts it and stores it on the holder.
 * unbind may run only once, and afterwards all four fields are null.
 */
package com.mivilor.sharingan.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class NativeOrderCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NativeOrderCommodityAdapter.ViewHolder target;

    @UiThread
    public NativeOrderCommodityAdapter$ViewHolder_ViewBinding(NativeOrderCommodityAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted field name is used in that error message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.native_order_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.native_order_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.native_order_price, "field 'tvPrice'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.native_order_iv, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NativeOrderCommodityAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.imageView = null;
    }
}
