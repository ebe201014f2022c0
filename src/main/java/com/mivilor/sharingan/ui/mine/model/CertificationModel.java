/*
 * Supplies the certification screen's requests. Each method passes a fixed action name and the
 * caller's arguments to the shared apiService and returns an Observable of CommonBean for the
 * presenter. The school, grade and class lookups each take the choices made before them.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.CertificationContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class CertificationModel extends CertificationContract.Model{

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
    public Observable<CommonBean> submitData(String school, String grade, String gradeClass, String date, String name) {
        // Sends all five form values under action hjsg_my_real_auth; the presenter has already
        // checked that each one is non-empty.
        return apiService.submitCertification("hjsg_my_real_auth", school, grade, gradeClass, date, name);
    }
}
