/*
 * Declares the MVP pieces for a certification form that is filled in step by step. The Presenter
 * asks the Model for schools, then for the grades of a chosen school, then for the classes of a
 * chosen school and grade. Each list reaches the View through loadSchool, loadGrade and
 * loadGradeClass. submitData sends the picked school, grade and class together with a date and a
 * name. The View hears back only through submitResult, which carries no data.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface CertificationContract {
    interface View extends BaseView {

        void loadSchool(List<String> schools);

        void loadGrade(List<String> grades);

        void loadGradeClass(List<String> gradeClasses);

        void submitResult();
    }

    abstract class Model extends AppBaseModel {

        /**
         * Model calls return raw CommonBean streams, while the View takes plain String lists, so
         * the Presenter does the conversion.
         */
        public abstract Observable<CommonBean> getSchool();

        public abstract Observable<CommonBean> getGrade(String schoolName);

        /**
         * The class lookup needs both the school name and the grade name, so a grade has to be
         * picked before classes can load.
         */
        public abstract Observable<CommonBean> getGradeClass(String schoolName, String gradeName);

        public abstract Observable<CommonBean> submitData(String school, String grade, String gradeClass, String date, String name);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getSchool();

        public abstract void getGrade(String schoolName);

        public abstract void getGradeClass(String schoolName, String gradeName);

        public abstract void submitData(String school, String grade, String gradeClass, String date, String name);
    }
}
