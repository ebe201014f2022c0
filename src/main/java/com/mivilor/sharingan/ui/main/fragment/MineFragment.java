/*
 * Shows the user's own page through data binding: onCreateView sets a ClickEvent as the layout's
 * event variable, and the layout calls its methods on taps. onResume runs on every return to the
 * page. It switches between the logged-in and logged-out layouts and, when logged in, asks the
 * presenter for user info, which comes back through showUserInfo. ClickEvent actions open screens
 * directly, through LoginUtil.checkLogin, or through CertificationUtil.checkCertification with a
 * callback; the research-result path ends in toResearch.
 */
package com.mivilor.sharingan.ui.main.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.bean.ResearchResultBean;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.databinding.FragmentMineBinding;
import com.mivilor.sharingan.ui.commodity.activity.CollectActivity;
import com.mivilor.sharingan.ui.commodity.activity.ShoppingCartActivity;
import com.mivilor.sharingan.ui.login.activity.LoginActivity;
import com.mivilor.sharingan.ui.main.activity.PdfActivity;
import com.mivilor.sharingan.ui.main.activity.ResearchResultActivity;
import com.mivilor.sharingan.ui.main.contract.MineContract;
import com.mivilor.sharingan.ui.main.model.MineModel;
import com.mivilor.sharingan.ui.main.presenter.MinePresenter;
import com.mivilor.sharingan.ui.mine.activity.CertificationActivity;
import com.mivilor.sharingan.ui.mine.activity.ConsultMessageActivity;
import com.mivilor.sharingan.ui.mine.activity.EyesightActivity;
import com.mivilor.sharingan.ui.mine.activity.OrderListActivity;
import com.mivilor.sharingan.ui.mine.activity.SuggestActivity;
import com.mivilor.sharingan.ui.mine.activity.SystemMessageActivity;
import com.mivilor.sharingan.ui.mine.activity.UserInfoActivity;
import com.mivilor.sharingan.utils.CertificationUtil;
import com.mivilor.sharingan.utils.LoginUtil;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

import java.util.ArrayList;

public class MineFragment extends BaseFragment<MineModel, MinePresenter> implements MineContract.View {
    /**
     * Holds the binding from onCreateView; every other method reaches views through it, so none
     * may run before onCreateView.
     */
    private FragmentMineBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // Supplies the object whose methods the layout's event variable refers to.
        mBinding.setEvent(new ClickEvent());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // Pushes the edit and message icons down by the status bar height so they sit below it;
        // the params objects are edited in place.
        RelativeLayout.LayoutParams editParams = ( RelativeLayout.LayoutParams ) mBinding.ivEdit.getLayoutParams();
        editParams.topMargin = ScreenUtil.getStatusHeight(getContext());

        RelativeLayout.LayoutParams messageParams = ( RelativeLayout.LayoutParams ) mBinding.ivMessage.getLayoutParams();
        messageParams.topMargin = ScreenUtil.getStatusHeight(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume because login state can change while another screen is open,
        // such as the login screen opened from here; each logged-in resume fetches user info
        // again.
        if (LoginUtil.isLogin()) {
            mBinding.notLoginLayout.setVisibility(View.GONE);
            mBinding.mineLoginLayout.setVisibility(View.VISIBLE);
            presenter.getUserInfo();
        } else {
            notLogin();
        }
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
    public void notLogin() {
        mBinding.mineLoginLayout.setVisibility(View.GONE);
        mBinding.notLoginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // The bean becomes the layout's model variable, while the avatar is loaded separately with
        // the circular config.
        mBinding.setModel(bean);
        ImageLoader.load(mBinding.ivUserHeadImg, bean.getHeadImg(), ImageLoader.circleConfig);
        // Role 2 is checked before studentState, so for role 2 the certificate label says no real
        // name is needed and is disabled whatever studentState holds. Otherwise state 1 shows
        // certified, 2 shows under review, and any other value shows an enabled prompt to certify.
        // The news view is visible only for role 2.
        mBinding.news.setVisibility(bean.getRole() == 2 ? View.VISIBLE : View.GONE);

        if(bean.getRole() == 2) {
            mBinding.certificate.setText("无需实名");
            mBinding.certificate.setEnabled(false);
        } else if(bean.getStudentState() == 1) {
            mBinding.certificate.setText("已实名认证");
            mBinding.certificate.setEnabled(false);
        } else if(bean.getStudentState() == 2) {
            mBinding.certificate.setText("实名认证审核中");
            mBinding.certificate.setEnabled(false);
        } else {
            mBinding.certificate.setText("未实名 去认证");
            mBinding.certificate.setEnabled(true);
        }
    }

    @Override
    public void toResearch(ArrayList<ResearchResultBean> list) {
        Intent intent = new Intent(activity, ResearchResultActivity.class);
        // The list travels as a Serializable extra, so its elements must be serializable at
        // runtime.
        intent.putExtra("list", list);
        startActivity(intent);
    }

    /**
     * Tap handlers referenced from the layout; as an inner class it uses the fragment's activity,
     * presenter and startActivity.
     */
    public class ClickEvent {

        public void login() {
            startActivity(new Intent(activity, LoginActivity.class));
        }

        public void toMessage() {
            // checkLogin receives the target intent, leaving the login gate to LoginUtil.
            LoginUtil.checkLogin(activity, new Intent(activity, SystemMessageActivity.class));
        }

        public void editUserInfo() {
            LoginUtil.checkLogin(activity, new Intent(activity, UserInfoActivity.class));
        }

        /**
         * Opens certification without a login check, unlike the checkLogin actions.
         */
        public void certificate() {
            startActivity(new Intent(getContext(), CertificationActivity.class));
        }

        public void reserchResult() {
            // The cast requires the host activity to be a BaseActivity. The work is deferred into
            // doThis, which CertificationUtil invokes, and toResearch is the view callback that
            // opens the result screen with its list.
            CertificationUtil.checkCertification((BaseActivity) getActivity(), presenter, new CertificationUtil.CertificateListener() {
                @Override
                public void doThis() {
                    presenter.getResearchResult();
                }
            });
        }

        public void shoppingCart() {
            // Opens the cart directly, without the login gate used by order and collect.
            startActivity(new Intent(activity, ShoppingCartActivity.class));
        }

        public void order() {
            LoginUtil.checkLogin(activity, new Intent(activity, OrderListActivity.class));
        }

        public void collect() {
            LoginUtil.checkLogin(activity, new Intent(activity, CollectActivity.class));
        }

        public void answerMessage() {
            LoginUtil.checkLogin(activity, new Intent(activity, ConsultMessageActivity.class));
        }

        public void childEyesight() {
            // Same certification gate as reserchResult, here opening the eyesight screen.
            CertificationUtil.checkCertification((BaseActivity) getActivity(), presenter, new CertificationUtil.CertificateListener() {
                @Override
                public void doThis() {
                    startActivity(new Intent(activity, EyesightActivity.class));
                }
            });
        }

        public void document() {
            CertificationUtil.checkCertification((BaseActivity) getActivity(), presenter, new CertificationUtil.CertificateListener() {
                @Override
                public void doThis() {
                    // Passes this fragment's context and a record key to PdfActivity.newIntent.
                    PdfActivity.newIntent(getContext(),"hjsg_my_record");
                }
            });
        }

        public void checkRecord() {
            CertificationUtil.checkCertification((BaseActivity) getActivity(), presenter, new CertificationUtil.CertificateListener() {
                @Override
                public void doThis() {
                    // Same as document with a different key.
                    PdfActivity.newIntent(getContext(),"hjsg_my_inspect");
                }
            });
        }

        public void suggest() {
            LoginUtil.checkLogin(activity, new Intent(activity, SuggestActivity.class));
        }
    }

}
