/*
 * Binds InvoiceActivity's two text inputs and its radio group by id when constructed, and nulls
 * the three fields once in unbind.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

// 发票信息视图
public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.etInvoiceHead = Utils.findRequiredViewAsType(source, R.id.input_invoice_head, "field 'etInvoiceHead'", EditText.class);
    target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.input_invoice_content, "field 'etInvoiceContent'", EditText.class);
    // Like the inputs above, this throws IllegalStateException, naming rg, if yhj_invoice_rg is
    // missing or is not a RadioGroup.
    target.rg = Utils.findRequiredViewAsType(source, R.id.yhj_invoice_rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind fails here, as the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInvoiceHead = null;
    target.etInvoiceContent = null;
    target.rg = null;
  }
}
