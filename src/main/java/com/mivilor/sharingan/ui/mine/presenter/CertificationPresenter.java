/*
 * Drives the student certification form. It loads the school list, then the grades for a chosen
 * school, then the classes for a school and grade, and finally submits the filled form. Each
 * method checks its inputs in order and, for the first empty one, shows a toast and sends no
 * request. Each request shows a loading dialog that onFinish dismisses after success or failure.
 * List results reach the view only when the server reports success and the list is non-empty.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.mine.contract.CertificationContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class CertificationPresenter extends CertificationContract.Presenter {

    @Override
    public void submitData(String school, String grade, String gradeClass, String date, String name) {
        // Fields are checked in form order, so if school and date are both empty, only the school
        // prompt appears.
        if (EmptyUtil.isEmpty(school)) {
            ToastUtil.showCenterSingleMsg(R.string.input_school);
        } else if (EmptyUtil.isEmpty(grade)) {
            ToastUtil.showCenterSingleMsg(R.string.input_grade);
        } else if (EmptyUtil.isEmpty(gradeClass)) {
            ToastUtil.showCenterSingleMsg(R.string.input_student_class);
        } else if (EmptyUtil.isEmpty(gradeClass)) {
            ToastUtil.showCenterSingleMsg(R.string.input_student_class);
        } else if (EmptyUtil.isEmpty(date)) {
            ToastUtil.showCenterSingleMsg(R.string.please_select_date);
        } else if (EmptyUtil.isEmpty(name)) {
            ToastUtil.showCenterSingleMsg(R.string.input_name);
        } else {
            // Loading is shown only after validation passes, so a failed check leaves no dialog
            // open.
            view.showLoading(null);
            addSubscription(model.submitData(school, grade, gradeClass, date, name), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // A response that fails checkSuccess has its server message shown, and the
                    // view is not told that the submission went through.
                    if (!ResultMsgUtil.checkSuccess(model)) {
                        ResultMsgUtil.showMsg(model);
                    } else {
                        view.submitResult();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Failures reported by the callback appear as a centered toast.
                    ToastUtil.showCenterSingleMsg(msg);
                }

                @Override
                public void onFinish() {
                    view.dismissLoading();
                }
            });
        }
    }

    @Override
    public void getSchool() {
        // There is no input to check, so the school request starts at once.
        view.showLoading(null);
        addSubscription(model.getSchool(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Schools are read as a plain list of strings; an empty or missing list leaves the
                // view unchanged and shows no message.
                if (!ResultMsgUtil.checkDataSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    List<String> strings = model.getListResultBean(new TypeToken<List<String>>() {
                    });
                    if (!EmptyUtil.isEmpty(strings)) {
                        view.loadSchool(strings);
                    }
                }
            }

            // No message is shown on failure; onFinish only closes the loading dialog.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getGrade(String school) {
        // Grades depend on a school, so an empty school stops here with the school prompt.
        if (EmptyUtil.isEmpty(school)) {
            ToastUtil.showCenterSingleMsg(R.string.input_school);
        } else {
            view.showLoading(null);
            addSubscription(model.getGrade(school), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (!ResultMsgUtil.checkDataSuccess(model)) {
                        ResultMsgUtil.showMsg(model);
                    } else {
                        List<String> strings = model.getListResultBean(new TypeToken<List<String>>() {
                        });
                        if (!EmptyUtil.isEmpty(strings)) {
                            view.loadGrade(strings);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {
                    view.dismissLoading();
                }
            });
        }
    }

    @Override
    public void getGradeClass(String school, String grade) {
        // Both school and grade are required, checked school first, since classes are requested
        // per school and grade.
        if (EmptyUtil.isEmpty(school)) {
            ToastUtil.showCenterSingleMsg(R.string.input_school);
        } else if (EmptyUtil.isEmpty(grade)) {
            ToastUtil.showCenterSingleMsg(R.string.input_grade);
        } else {
            view.showLoading(null);
            addSubscription(model.getGradeClass(school, grade), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (!ResultMsgUtil.checkDataSuccess(model)) {
                        ResultMsgUtil.showMsg(model);
                    } else {
                        List<String> strings = model.getListResultBean(new TypeToken<List<String>>() {
                        });
                        if (!EmptyUtil.isEmpty(strings)) {
                            view.loadGradeClass(strings);
                        }
                    }
                }

                // As with the other lookups, a failure only dismisses the loading dialog through
                // onFinish.
                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {
                    view.dismissLoading();
                }
            });
        }
    }
}
