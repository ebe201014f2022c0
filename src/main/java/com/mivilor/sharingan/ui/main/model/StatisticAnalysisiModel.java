/*
 * Wraps four cascading statistics requests: the school list, the grades of a school, the classes
 * of a school and grade, and the final result for a school, grade and class. Each later request
 * adds one more filter argument to those of the step before.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.StatisticAnalysisContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class StatisticAnalysisiModel extends StatisticAnalysisContract.Model {

    @Override
    public Observable<CommonBean> getSchool() {
        return apiService.getAction("hjsg_statistics_school");
    }

    @Override
    public Observable<CommonBean> getGrade(String school) {
        return apiService.getGrade("hjsg_statistics_grade", school);
    }

    @Override
    public Observable<CommonBean> getGradeClass(String school, String grade) {
        return apiService.getGradeClass("hjsg_statistics_class", school, grade);
    }

    @Override
    public Observable<CommonBean> getData(String school, String grade, String gradeClass) {
        // The result is fetched through submitStatisticAnalysis, not a get call, and carries all
        // three filters.
        return apiService.submitStatisticAnalysis("hjsg_statistics_result", school, grade, gradeClass);
    }
}
