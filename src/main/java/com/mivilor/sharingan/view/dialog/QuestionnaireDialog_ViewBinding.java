/*
 * Connects QuestionnaireDialog's annotated fields to the views in its layout and routes both
 * buttons' clicks to its onClick. Each view is looked up by id in the source view, and binding
 * fails if a view is missing or has the wrong type. unbind reverses all of it once, clearing the
 * fields and the two click listeners.
 */
package com.mivilor.sharingan.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class QuestionnaireDialog_ViewBinding implements Unbinder {
  private QuestionnaireDialog target;

  /**
   * Kept so unbind can remove the left button's listener; view2131296885 does the same for the
   * right button.
   */
  private View view2131296881;

  private View view2131296885;

  @UiThread
  public QuestionnaireDialog_ViewBinding(QuestionnaireDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireDialog_ViewBinding(final QuestionnaireDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", TextView.class);
    target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
    target.vClose = Utils.findRequiredView(source, R.id.v_close, "field 'vClose'");
    view = Utils.findRequiredView(source, R.id.view_dialog_common_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.view_dialog_common_left, "field 'btnLeft'", Button.class);
    view2131296881 = view;
    // ButterKnife's debouncing listener filters repeat clicks that arrive together before passing
    // one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dialog_common_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.view_dialog_common_right, "field 'btnRight'", Button.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbAnswer1 = Utils.findRequiredViewAsType(source, R.id.rb_answer1, "field 'rbAnswer1'", RadioButton.class);
    target.rbAnswer2 = Utils.findRequiredViewAsType(source, R.id.rb_answer2, "field 'rbAnswer2'", RadioButton.class);
    target.rgAnswer = Utils.findRequiredViewAsType(source, R.id.rg_answer, "field 'rgAnswer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCatalogue = null;
    target.vClose = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.rbAnswer1 = null;
    target.rbAnswer2 = null;
    target.rgAnswer = null;

    // The listeners reference target, so clearing them releases the dialog from the buttons.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
