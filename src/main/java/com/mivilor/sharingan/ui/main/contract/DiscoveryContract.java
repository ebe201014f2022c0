/*
 * An MVP contract with no members of its own. The presenter, view and model only tie the base
 * types together, so every call comes from those bases.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;

public interface DiscoveryContract {
    abstract class Presenter extends BasePresenter<Model, View> {

    }

    public interface View extends BaseView {

    }

    abstract class Model extends AppBaseModel {

    }
}
