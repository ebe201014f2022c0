/*
 * Binds StatisticAnalysisActivity's views by id and routes clicks on five of them to its onClick.
 * Built with only the activity, it uses the window's decor view as the root; each lookup throws if
 * the id is missing or the view has the wrong type. The clicked views are kept in fields so unbind
 * can later remove their listeners. unbind clears the activity's view fields and those listeners
 * and may run only once.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilor.sharingan.R;

public class StatisticAnalysisActivity_ViewBinding implements Unbinder {
  private StatisticAnalysisActivity target;
  /**
   * Held only so unbind can detach the click listeners; btn_submit and rl_title_back have no
   * matching activity field.
   */
  private View viewTvGrade;
  private View viewSchool;
  private View viewTvStudentClass;
  private View viewBtnSubmit;
  private View viewRlTitleBack;

  @UiThread public StatisticAnalysisActivity_ViewBinding(StatisticAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticAnalysisActivity_ViewBinding(StatisticAnalysisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    viewTvGrade = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // handles a re-enable posted after the current click, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // field in unbind would not stop clicks; that is why unbind also removes each listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.school, "field 'tvSchool'", TextView.class);
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_class,
        "field 'tvStudentClass' and method 'onClick'");
    target.tvStudentClass =
        Utils.castView(view, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    viewTvStudentClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassSum = Utils.findRequiredViewAsType(source, R.id.tv_class_sum, "field 'tvClassSum'",
        TextView.class);
    target.tvUnhealthyRate =
        Utils.findRequiredViewAsType(source, R.id.tv_unhealthy_rate, "field 'tvUnhealthyRate'",
            TextView.class);
    target.tvUnhealthy =
        Utils.findRequiredViewAsType(source, R.id.tv_unhealthy, "field 'tvUnhealthy'",
            TextView.class);
    target.pbClassSum =
        Utils.findRequiredViewAsType(source, R.id.pb_class_sum, "field 'pbClassSum'",
            ProgressBar.class);
    target.pbUnhealthy =
        Utils.findRequiredViewAsType(source, R.id.pb_unhealthy, "field 'pbUnhealthy'",
            ProgressBar.class);
    target.pbUnhealthyRate =
        Utils.findRequiredViewAsType(source, R.id.pb_unhealthy_rate, "field 'pbUnhealthyRate'",
            ProgressBar.class);
    target.llDataContent =
        Utils.findRequiredViewAsType(source, R.id.ll_data_content, "field 'llDataContent'",
            LinearLayout.class);
    // Bound for its click only; the activity keeps no field for the submit button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    StatisticAnalysisActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so they do not outlive the view tree.
    target.tvGrade = null;
    target.tvSchool = null;
    target.tvStudentClass = null;
    target.tvClassSum = null;
    target.tvUnhealthyRate = null;
    target.tvUnhealthy = null;
    target.pbClassSum = null;
    target.pbUnhealthy = null;
    target.pbUnhealthyRate = null;
    target.llDataContent = null;

    viewTvGrade.setOnClickListener(null);
    viewTvGrade = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewTvStudentClass.setOnClickListener(null);
    viewTvStudentClass = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
  }
}
