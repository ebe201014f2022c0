/*
 * Binds InputAddressActivity's five view fields through ButterKnife and routes clicks on the area
 * text to clickEvent, then undoes both in unbind.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class InputAddressActivity_ViewBinding implements Unbinder {
  private InputAddressActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the area view.
   */
  private View view2131296344;

  @UiThread
  public InputAddressActivity_ViewBinding(InputAddressActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.input_receiver, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'etPhone'", EditText.class);
    // The area view is looked up once and used both as the tvArea field and as the click source.
    view = Utils.findRequiredView(source, R.id.choose_area, "field 'tvArea' and method 'clickEvent'");
    target.tvArea = Utils.castView(view, R.id.choose_area, "field 'tvArea'", TextView.class);
    view2131296344 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.input_shipping_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.address_checkbox_default, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAddressActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.cbDefault = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
