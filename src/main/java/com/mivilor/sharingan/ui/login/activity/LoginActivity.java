/*
 * Login screen: a form prefilled with the last saved account checks that account and password are
 * filled in, then hands them to LoginPresenter, which shows and hides the loading dialog through
 * this view. The presenter's success path calls no method of this view, so the screen closes when
 * a LoginSucceedEvent arrives on the main thread. The links open RegisterActivity in register or
 * reset mode.
 */
package com.mivilor.sharingan.ui.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.LoginBean;
import com.mivilor.sharingan.databinding.ActivityLoginBinding;
import com.mivilor.sharingan.event.LoginSucceedEvent;
import com.mivilor.sharingan.ui.login.contract.LoginContract;
import com.mivilor.sharingan.ui.login.model.LoginModel;
import com.mivilor.sharingan.ui.login.presenter.LoginPresenter;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginModel, LoginPresenter> implements LoginContract.View{
    private ActivityLoginBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter.login uses both the view and the model, so they are attached here, before any
        // click can reach the presenter.
        presenter.attachView(model,this);

        ScreenUtil.transparencyBar(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The cast assumes the back icon's parent is a LinearLayout. A top margin equal to the
        // status bar height keeps the icon below the status bar area.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.ivBack.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.getStatusHeight(this);

        // LoginPresenter writes this same file and key after a successful login, so the field
        // shows the last account that logged in.
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        mBinding.setModel(new LoginBean(phone));
        mBinding.setEvent(new LoginClickEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(LoginSucceedEvent event) {
        finish();
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void showLoading(@Nullable String text) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public class LoginClickEvent {
        public void back() {
            finish();
        }

        public void register() {
            startActivity(new Intent(activity, RegisterActivity.class));
        }

        public void forgetPw() {
            Intent intent = new Intent(activity, RegisterActivity.class);
            intent.putExtra(RegisterActivity.FORGET_PW, true);
            startActivity(intent);
        }

        /**
         * The checks run in order and stop at the first gap, so each tap shows at most one toast.
         * An empty account with password "x" shows only input_account, and the presenter is called
         * only when both fields are non-empty.
         */
        public void login(LoginBean bean) {
            if (EmptyUtil.isEmpty(bean.getAccount())) {
                ToastUtil.showCenterSingleMsg(R.string.input_account);
            }
            else if (EmptyUtil.isEmpty(bean.getPassword())) {
                ToastUtil.showCenterSingleMsg(R.string.input_pw);
            }
            else {
                presenter.login(bean.getAccount(), bean.getPassword());
            }
        }
    }
}
