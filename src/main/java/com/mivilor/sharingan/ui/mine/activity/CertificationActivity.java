/*
 * Collects a student's certification details (name, birth date, school, grade and class) and
 * submits them through the presenter. School, grade and class are cascading drop-downs. Tapping a
 * field asks the presenter for its option list when none is cached, and the presenter's load
 * callback re-enters the same show method, which then opens the popup. Choosing a different school
 * clears the cached grades and classes, and choosing a different grade clears the classes, so each
 * lower list is fetched again with the new parent values. The birth date comes from a day-only
 * date picker built in initView.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.mine.contract.CertificationContract;
import com.mivilor.sharingan.ui.mine.model.CertificationModel;
import com.mivilor.sharingan.ui.mine.presenter.CertificationPresenter;
import com.mivilor.sharingan.view.dialog.DropDownPopWindow;
import com.mivilor.sharingan.view.widget.CustomDatePicker;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CertificationActivity extends BaseActivity<CertificationModel, CertificationPresenter>
        implements CertificationContract.View {
    @BindView(R.id.et_name)
    EditText tvName;
    @BindView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @BindView(R.id.school)
    TextView tvSchool;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;

    /**
     * These selected values, not the TextViews' text, are what submit sends; date is only written
     * by the date picker callback.
     */
    private String school;
    private String grade;
    private String gradeClass;
    private String date;

    private CustomDatePicker customDatePicker;

    /**
     * Cached option lists. While a list is null or empty, its show method asks the presenter for
     * it instead of opening a popup. A change of parent selection resets the lower lists to null.
     */
    private List<String> schools;
    private List<String> grades;
    private List<String> gradeClasses;

    /**
     * msg.what carries the tapped view's id. About 120 ms after a popup opens, the matching field
     * switches to the rounded-top background so it joins visually with the drop-down. Ids not
     * listed here are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.school:
                    tvSchool.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
                    break;
                case R.id.tv_grade:
                    tvGrade.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
                    break;
                case R.id.tv_student_class:
                    tvStudentClass.setBackgroundResource(R.drawable.bg_gray_round_top_24dp);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
    }

    @Override
    public void initView() {
        // 关联契约 以及 初始化Activity
        presenter.attachView(model, this);

        // 设置标题和返回按钮
        setTitle(getString(R.string.certification));
        setBack();

        // 初始化日历时间选择器
        initDatePicker();
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void loadSchool(List<String> list) {
        // Stores the list and goes back through showSchool. A non-empty list opens the popup at
        // once; a null or empty one makes showSchool call presenter.getSchool again.
        schools = list;
        showSchool(tvSchool);
    }

    @Override
    public void loadGrade(List<String> list) {
        grades = list;
        showGrade(tvGrade);
    }

    @Override
    public void loadGradeClass(List<String> list) {
        gradeClasses = list;
        showClass(tvStudentClass);
    }

    @Override
    public void submitResult() {
        ToastUtil.showCenterSingleMsg(R.string.certification_succeed);
        finish();
    }

    /**
     * The dropdown fields and submit share one handler. Submit sends the stored selections, any of
     * which is still null if never chosen, plus the name as typed.
     */
    @OnClick({R.id.btn_submit, R.id.rl_title_back,
              R.id.tv_date_of_birth, R.id.tv_grade, R.id.tv_student_class, R.id.school})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                this.finish();
                break;
            case R.id.school:
                showSchool(v);
                break;
            case R.id.tv_grade:
                showGrade(v);
                break;
            case R.id.tv_student_class:
                showClass(v);
                break;
            case R.id.btn_submit:
                presenter.submitData(school, grade, gradeClass, date, tvName.getText()
                        .toString());
                break;
            case R.id.tv_date_of_birth:
                // 日历时间选择器
                String date = tvDateOfBirth.getText()
                        .toString();
                // With no date shown yet, the picker opens on today. The current time is formatted
                // as "yyyy-MM-dd HH:mm" and only the part before the space is kept.
                if (EmptyUtil.isEmpty(date)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    date = sdf.format(new Date())
                            .split(" ")[0];
                }
                customDatePicker.show(date);
                break;
        }
    }

    /**
     * Each popup is built once and reused. Setting one to null forces a rebuild from the current
     * list; the selection listeners do this to drop stale grade and class options.
     */
    DropDownPopWindow schoolWindow;
    DropDownPopWindow gradeWindow;
    DropDownPopWindow classWindow;

    private void showSchool(View v) {
        if (EmptyUtil.isEmpty(schools)) {
            presenter.getSchool();
        }
        else {
            // The field is marked selected now and gets its background changed by the delayed
            // message. The dismiss listener restores bg_gray_round and clears the selected state.
            tvSchool.setSelected(true);
            handler.sendEmptyMessageDelayed(v.getId(), 120);

            if (schoolWindow == null) {
                // The popup is created as wide as the tapped field.
                schoolWindow = new DropDownPopWindow(activity, schools, v.getWidth());
                schoolWindow.dismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvSchool.setBackgroundResource(R.drawable.bg_gray_round);
                        tvSchool.setSelected(false);
                    }
                });
                schoolWindow.setListener(new DropDownPopWindow.Listener() {
                    @Override
                    public void onChanged(String title) {
                        // Dependent state is cleared only when the school really changes;
                        // TextUtils.equals treats two nulls as equal. Picking the same school
                        // again keeps the chosen grade and class.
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
        if (EmptyUtil.isEmpty(grades)) {
            // Grades are requested for the current school, which is still null if none has been
            // picked.
            presenter.getGrade(school);
        }
        else {
            tvGrade.setSelected(true);
            handler.sendEmptyMessageDelayed(v.getId(), 120);

            if (gradeWindow == null) {
                gradeWindow = new DropDownPopWindow(activity, grades, v.getWidth());
                gradeWindow.dismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvGrade.setBackgroundResource(R.drawable.bg_gray_round);
                        tvGrade.setSelected(false);
                    }
                });
                gradeWindow.setListener(new DropDownPopWindow.Listener() {
                    @Override
                    public void onChanged(String title) {
                        // A new grade invalidates only the class level; the school stays as it is.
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
    }

    private void showClass(View v) {
        if (EmptyUtil.isEmpty(gradeClasses)) {
            // Classes depend on both parent selections, so both are passed.
            presenter.getGradeClass(school, grade);
        }
        else {
            tvStudentClass.setSelected(true);
            handler.sendEmptyMessageDelayed(v.getId(), 120);

            if (classWindow == null) {
                classWindow = new DropDownPopWindow(activity, gradeClasses, v.getWidth());
                classWindow.dismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvStudentClass.setBackgroundResource(R.drawable.bg_gray_round);
                        tvStudentClass.setSelected(false);
                    }
                });
                classWindow.setListener(new DropDownPopWindow.Listener() {
                    @Override
                    public void onChanged(String title) {
                        // Class is the last level, so no dependent state needs clearing.
                        tvStudentClass.setText(EmptyUtil.checkString(title));
                        gradeClass = title;
                    }
                });
            }
            classWindow.showPop(v, 0);
        }
    }

    private void initDatePicker() {
        // The picker's upper bound is the current time and its lower bound is fixed at "1990-01-01
        // 00:00", both in the same pattern the picker parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns "yyyy-MM-dd HH:mm". Only the date part before the space is
                // shown and stored for submission.
                String dateOfBirth = time.split(" ")[0];
                tvDateOfBirth.setText(dateOfBirth);
                date = dateOfBirth;
            }
        }, "1990-01-01 00:00", now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }
}
