/*
 * Drives a cascading selection of school, grade and class, then submits the three choices to get a
 * statistics result. Each method first checks that the values it needs are non-empty; if one is
 * missing, it shows a toast asking for the first missing value and makes no request. Otherwise it
 * shows a loader, requests the next list or the result, and dismisses the loader when the request
 * finishes. Replies that fail their check show the reply's message, empty lists are ignored, and
 * failed requests leave the view unchanged.
 */
package com.mivilor.sharingan.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.StatisticAnalysisBean;
import com.mivilor.sharingan.ui.main.contract.StatisticAnalysisContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class StatisticAnalysisPresenter extends StatisticAnalysisContract.Presenter {

    /**
     * Checks run in the order school, grade, class, so only the first missing value is reported;
     * for example, with school and grade both empty, only the school prompt is shown.
     */
    @Override
    public void submitData(String school, String grade, String gradeClass) {
        if (EmptyUtil.isEmpty(school)) {
            ToastUtil.showCenterSingleMsg(R.string.input_school);
        } else if (EmptyUtil.isEmpty(grade)) {
            ToastUtil.showCenterSingleMsg(R.string.input_grade);
        } else if (EmptyUtil.isEmpty(gradeClass)) {
            ToastUtil.showCenterSingleMsg(R.string.input_student_class);
        } else {
            if (EmptyUtil.isEmpty(gradeClass)) {
                ToastUtil.showCenterSingleMsg(R.string.input_student_class);
            } else {
                view.showLoading(null);
                addSubscription(model.getData(school, grade, gradeClass), new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean model) {
                        // This step uses checkSuccess, unlike the list steps, which use
                        // checkDataSuccess; the parsed bean is passed to loadData without a null
                        // check.
                        if (!ResultMsgUtil.checkSuccess(model)) {
                            ResultMsgUtil.showMsg(model);
                        } else {
                            StatisticAnalysisBean statisticAnalysisBean = model.getResultBean(StatisticAnalysisBean
                                    .class);
                            view.loadData(statisticAnalysisBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {
                        // Dismisses the loader that was shown before the request.
                        view.dismissLoading();
                    }
                });
            }
        }
    }

    @Override
    public void getSchool() {
        view.showLoading(null);
        addSubscription(model.getSchool(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A failed data check shows the reply's message; a successful reply with an empty
                // list leaves the view as it is.
                if (!ResultMsgUtil.checkDataSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    List<String> schoolList = model.getListResultBean(new
                            TypeToken<List<String>>() {
                            });
                    if (!EmptyUtil.isEmpty(schoolList)) {
                        view.loadSchool(schoolList);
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

    @Override
    public void getGrade(String school) {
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
                        List<String> gradeList = model.getListResultBean(new
                                TypeToken<List<String>>() {
                                });
                        // Only a non-empty grade list reaches the view.
                        if (!EmptyUtil.isEmpty(gradeList)) {
                            view.loadGrade(gradeList);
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
                        List<String> gradeClassList = model.getListResultBean(new
                                TypeToken<List<String>>() {
                                });
                        // Only a non-empty class list reaches the view.
                        if (!EmptyUtil.isEmpty(gradeClassList)) {
                            view.loadGradeClass(gradeClassList);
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
}
