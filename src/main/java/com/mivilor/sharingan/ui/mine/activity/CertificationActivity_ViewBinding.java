/*
 * Binds CertificationActivity's name input and four profile text fields, and routes clicks from
 * six views to CertificationActivity.onClick: submit, title back, birth date, grade, class and
 * school. Each listener debounces rapid repeat taps. The single-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind clears the five fields and
 * then the six listeners, and may run only once.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Holder fields for each clickable view, needed because submit and title back have no target
   * field and the rest are already nulled when the listeners are removed.
   */
  private View viewBtnSubmit;

  private View viewRlTitleBack;

  private View viewTvDateOfBirth;

  private View viewTvGrade;

  private View viewTvStudentClass;

  private View viewSchool;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // The field named tvName receives the et_name view cast to EditText; the lookup throws
    // IllegalStateException if the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'tvName'", EditText.class);
    // Submit and title back are looked up without a cast, since only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Birth date, grade, class and school each use one lookup for both the field and the listener;
    // castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth' and method 'onClick'");
    target.tvDateOfBirth = Utils.castView(view, R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    viewTvDateOfBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    viewTvGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_class, "field 'tvStudentClass' and method 'onClick'");
    target.tvStudentClass = Utils.castView(view, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    viewTvStudentClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.school, "field 'tvSchool'", TextView.class);
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click arrives at the same onClick, with the tapped view as its argument.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDateOfBirth = null;
    target.tvSchool = null;
    target.tvGrade = null;
    target.tvStudentClass = null;

    // Detaching listeners drops each view's reference to a listener that captures the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
    viewTvDateOfBirth.setOnClickListener(null);
    viewTvDateOfBirth = null;
    viewTvGrade.setOnClickListener(null);
    viewTvGrade = null;
    viewTvStudentClass.setOnClickListener(null);
    viewTvStudentClass = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
  }
}
