/*
 * Lets the user pick a school, then a grade, then a class from three cascading drop-downs, and
 * shows the class total and the share flagged unhealthy as numbers and bars. Clicks go to the
 * presenter, which fetches the option lists and results and calls back through the load methods;
 * each list load stores the list and opens the matching drop-down. Choosing a different school
 * clears the grade and class choices, and a different grade clears the class, so stale picks are
 * not submitted under a new parent.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.StatisticAnalysisBean;
import com.mivilor.sharingan.ui.main.contract.StatisticAnalysisContract;
import com.mivilor.sharingan.ui.main.model.StatisticAnalysisiModel;
import com.mivilor.sharingan.ui.main.presenter.StatisticAnalysisPresenter;
import com.mivilor.sharingan.view.dialog.DropDownPopWindow;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

import java.math.BigDecimal;
import java.util.List;

public class StatisticAnalysisActivity
    extends BaseActivity<StatisticAnalysisiModel, StatisticAnalysisPresenter>
    implements StatisticAnalysisContract.View {

  @BindView(R.id.tv_grade) TextView tvGrade;
  @BindView(R.id.school) TextView tvSchool;
  @BindView(R.id.tv_student_class) TextView tvStudentClass;
  @BindView(R.id.tv_class_sum) TextView tvClassSum;
  @BindView(R.id.tv_unhealthy_rate) TextView tvUnhealthyRate;
  @BindView(R.id.tv_unhealthy) TextView tvUnhealthy;
  @BindView(R.id.pb_class_sum) ProgressBar pbClassSum;
  @BindView(R.id.pb_unhealthy) ProgressBar pbUnhealthy;
  @BindView(R.id.pb_unhealthy_rate) ProgressBar pbUnhealthyRate;
  @BindView(R.id.ll_data_content) LinearLayout llDataContent;
  private List<String> schools, grades, gradeClasses;
  private String school, grade, gradeClass;
  DropDownPopWindow schoolWindow, gradeWindow, classWindow;
  /**
   * Keyed by the clicked view's id; gives the opened field a top-rounded background 120 ms after
   * it is selected, and each drop-down's dismiss listener restores the fully rounded one.
   */
  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case R.id.tv_grade:
          tvGrade.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
          break;
        case R.id.tv_student_class:
          tvStudentClass.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
          break;
        case R.id.school:
          tvSchool.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
          break;
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_statistis_analysis);
  }

  @Override public void initView() {
    // Attaches the model and this view to the presenter before any click can reach it.
    presenter.attachView(model, this);
    setTitle(getString(R.string.statistic_analysis));
    setBack();
  }

  @OnClick({
      R.id.tv_student_class, R.id.tv_grade, R.id.school, R.id.btn_submit, R.id.rl_title_back
  }) void onClick(View v) {

    switch (v.getId()) {
      case R.id.tv_grade:
        // Grade and class lists are fetched on every tap using the current selections, which may
        // still be null; only the school list is kept between taps.
        presenter.getGrade(school);
        break;
      case R.id.tv_student_class:
        presenter.getGradeClass(school, grade);
        break;
      case R.id.school:
        showSchool(v);
        break;
      case R.id.btn_submit:
        // Sends whatever is selected, possibly null; the result comes back through loadData.
        presenter.submitData(school, grade, gradeClass);
        break;
      case R.id.rl_title_back:
        finish();
        break;
    }
  }

  private void showSchool(View v) {
    // No schools yet: fetch them, and loadSchool calls back here to open the drop-down once the
    // list arrives.
    if (EmptyUtil.isEmpty(schools)) {
      presenter.getSchool();
    } else {
      tvSchool.setSelected(true);
      handler.sendEmptyMessageDelayed(v.getId(), 120);
      if (schoolWindow == null) {
        // Built once from the first school list and kept; its width matches the clicked field.
        schoolWindow = new DropDownPopWindow(activity, schools, v.getWidth());
        schoolWindow.dismissListener(new PopupWindow.OnDismissListener() {
          @Override public void onDismiss() {
            tvSchool.setBackgroundResource(R.drawable.bg_gray_round);
            tvSchool.setSelected(false);
          }
        });
        schoolWindow.setListener(new DropDownPopWindow.Listener() {
          @Override public void onChanged(String title) {
            // Picking the same school again keeps grade and class; a new school also nulls the
            // grade and class windows so they are rebuilt from freshly fetched lists.
            if (!TextUtils.equals(title, school)) {
              grade = null;
              grades = null;
              gradeWindow = null;
              tvGrade.setText("");
              gradeClass = null;
              gradeClasses = null;
              classWindow = null;
              tvStudentClass.setText("");
            }
            school = title;
            tvSchool.setText(EmptyUtil.checkString(title));
          }
        });
      }
      schoolWindow.showPop(v, 0);
    }
  }

  private void showGrade(View v) {
    tvGrade.setSelected(true);
    handler.sendEmptyMessageDelayed(v.getId(), 120);
    // A cached window keeps the list it was built with; it is rebuilt only after a school change
    // sets gradeWindow to null.
    if (gradeWindow == null) {
      gradeWindow = new DropDownPopWindow(activity, grades, v.getWidth());
      gradeWindow.dismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          tvGrade.setBackgroundResource(R.drawable.bg_gray_round);
          tvGrade.setSelected(false);
        }
      });
      gradeWindow.setListener(new DropDownPopWindow.Listener() {
        @Override public void onChanged(String title) {
          if (!TextUtils.equals(title, grade)) {
            gradeClass = null;
            gradeClasses = null;
            classWindow = null;
            tvStudentClass.setText("");
          }
          grade = title;
          tvGrade.setText(EmptyUtil.checkString(title));
        }
      });
    }
    gradeWindow.showPop(v, 0);
  }

  private void showClass(View v) {
    tvStudentClass.setSelected(true);
    handler.sendEmptyMessageDelayed(v.getId(), 120);
    if (classWindow == null) {
      // Rebuilt only after a school or grade change sets classWindow to null.
      classWindow = new DropDownPopWindow(activity, gradeClasses, v.getWidth());
      classWindow.dismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          tvStudentClass.setBackgroundResource(R.drawable.bg_gray_round);
          tvStudentClass.setSelected(false);
        }
      });
      classWindow.setListener(new DropDownPopWindow.Listener() {
        @Override public void onChanged(String title) {
          tvStudentClass.setText(EmptyUtil.checkString(title));
          gradeClass = title;
        }
      });
    }
    classWindow.showPop(v, 0);
  }

  @Override public void showLoading(@Nullable String msg) {
    showLoadingDialog();
  }

  @Override public void dismissLoading() {
    dismissLoadingDialog();
  }

  @Override public void loadFailure() {

  }

  /**
   * Each stores the fetched list, then opens its drop-down anchored to the matching field.
   */
  @Override public void loadSchool(List<String> list) {
    this.schools = list;
    showSchool(tvSchool);
  }

  @Override public void loadGrade(List<String> list) {
    this.grades = list;
    showGrade(tvGrade);
  }

  @Override public void loadGradeClass(List<String> list) {
    this.gradeClasses = list;
    showClass(tvStudentClass);
  }

  @Override public void loadData(StatisticAnalysisBean statisticAnalysisBean) {
    int total = statisticAnalysisBean.getTotal();
    llDataContent.setVisibility(View.VISIBLE);
    tvClassSum.setText(String.valueOf(total));
    int unhealthyTotal = statisticAnalysisBean.getMyopiaCount();
    tvUnhealthy.setText(String.valueOf(unhealthyTotal));
    // Rate is unhealthy over total, rounded half-up to two decimals, with 0 for a non-positive
    // total so the division never sees zero. Example: 7 of 30 gives 0.2333, rounded to 0.23.
    double rate =
        total <= 0 ? 0
            : BigDecimal.valueOf(unhealthyTotal)
                .divide(BigDecimal.valueOf(total), 2, BigDecimal.ROUND_HALF_UP)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) pbUnhealthy.getLayoutParams();
    pbClassSum.getWidth();
    // The unhealthy bar is scaled against a 160dp full width: a rate of 0.23 gives 160dp in pixels
    // times 0.23, truncated to whole pixels.
    layoutParams.width = (int) (ScreenUtil.dp2px(activity, 160) * rate);
    pbUnhealthy.setLayoutParams(layoutParams);
    // Progress takes the whole percent, so 0.23 gives 23.
    pbUnhealthyRate.setProgress(BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(rate)).intValue());
    // The label keeps the decimal's scale: 0.23 shows "23.00%", 0.5 shows "50.0%", and a rate of 0
    // shows "0.0%".
    tvUnhealthyRate.setText(BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(rate)).toString() + "%");
  }
}
