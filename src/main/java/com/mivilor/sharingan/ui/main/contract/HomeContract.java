/*
 * Contract for a screen fed by eye data and a banner list. The presenter's three getters call the
 * model, and the results return to the view through loadEyesData and loadBanner. noCertification
 * and noData are separate callbacks for those outcomes.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.BannerBean;
import com.mivilor.sharingan.bean.EyesightGridBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData();

        public abstract void getEyesData();


        public abstract void getBannerList();

    }

    public interface View extends BaseView {

        void loadEyesData(EyesightGridBean data);


        void loadBanner(List<BannerBean> result);

        void noCertification();

        void noData();


    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getEyesData();

        public abstract Observable<CommonBean> getBannerList();

        /**
         * getData emits a map of CommonBean values keyed by string, so one call can carry several
         * results, unlike the single-result calls above.
         */
        public abstract Observable<Map<String, CommonBean>> getData();


    }
}
