/*
 * Contract for a cascading selection. Schools are loaded first, then grades for a school, then
 * classes for a school and grade, and each list returns to the view as strings. submitData passes
 * the three choices on to the model's getData, and the StatisticAnalysisBean that results comes
 * back through loadData.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.StatisticAnalysisBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface StatisticAnalysisContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getSchool();


        /**
         * Takes a single school string, the same single argument the model's getGrade takes.
         */
        public abstract void getGrade(String school);


        /**
         * The school comes before the grade. Both are Strings, so swapping them still compiles.
         */
        public abstract void getGradeClass(String school,String grade);

        /**
         * Same argument order as Model.getData: school, grade, class.
         */
        public abstract void submitData(String school, String grade, String gradeClass);

    }

    public interface View extends BaseView {

        void loadSchool(List<String> result);

        void loadGrade(List<String> result);

        void loadGradeClass(List<String> result);

        void loadData(StatisticAnalysisBean data);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Only this call needs the full school, grade and class triple. The other three model
         * calls take one selection fewer each, from none up to two.
         */
        public abstract Observable<CommonBean> getData(String school, String grade, String gradeClass);

        public abstract Observable<CommonBean> getSchool();

        public abstract Observable<CommonBean> getGrade(String school);

        public abstract Observable<CommonBean> getGradeClass(String school,String grade);
    }
}
