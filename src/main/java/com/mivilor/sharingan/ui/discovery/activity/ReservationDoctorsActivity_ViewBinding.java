/*
 * Binds ReservationDoctorsActivity's views with ButterKnife: it assigns four fields from the given
 * root view and routes clicks on the grade text, the title back area and the submit button to the
 * activity's onClick. It keeps those three clicked views so that unbind can detach their
 * listeners. unbind also nulls the fields and works only once.
 */
package com.mivilor.sharingan.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class ReservationDoctorsActivity_ViewBinding implements Unbinder {
  private ReservationDoctorsActivity target;

  private View tvGradeView;

  private View rlTitleBackView;

  private View btnSubmitView;

  @UiThread
  public ReservationDoctorsActivity_ViewBinding(ReservationDoctorsActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationDoctorsActivity_ViewBinding(final ReservationDoctorsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent,
    // so the layout must hold every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'tvSchool'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // The id reads et_name while the field is a TextView; the cast succeeds either way, because an
    // EditText is a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    rlTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    ReservationDoctorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // touching released views.
    this.target = null;

    target.tvGrade = null;
    target.tvSchool = null;
    target.etDescribe = null;
    target.tvName = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold
    // references back to the activity.
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    rlTitleBackView.setOnClickListener(null);
    rlTitleBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
