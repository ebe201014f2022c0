/*
 * One screen serves both sign-up and password reset. The FORGET_PW extra switches the presenter to
 * the reset request and relabels the submit button; the form, validation and SMS code flow stay
 * the same. Click handlers validate the bound LoginBean and pass its fields to RegisterPresenter.
 * After a code is sent, a countdown runs on the send button, and a successful register or reset
 * closes the screen through loginSuccess or a LoginSucceedEvent.
 */
package com.mivilor.sharingan.ui.login.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.LoginBean;
import com.mivilor.sharingan.databinding.ActivityRegisterBinding;
import com.mivilor.sharingan.event.LoginSucceedEvent;
import com.mivilor.sharingan.ui.login.contract.RegisterContract;
import com.mivilor.sharingan.ui.login.model.RegisterModel;
import com.mivilor.sharingan.ui.login.presenter.RegisterPresenter;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.MyCountDownUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<RegisterModel, RegisterPresenter> implements RegisterContract.View {
    /**
     * This is the intent extra key. When it is absent, getBooleanExtra yields false and the screen
     * stays in register mode.
     */
    public static final String FORGET_PW = "ForgetPw";
    private ActivityRegisterBinding mBinding;
    private MyCountDownUtil countDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Unlike LoginActivity, this attaches after the layout is set. Either way it comes before
        // setForgetPw below and before any click.
        presenter.attachView(model,this);

        ScreenUtil.transparencyBar(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.ivBack.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.getStatusHeight(this);

        mBinding.setModel(new LoginBean());
        mBinding.setEvent(new ClickEvent());

        // setForgetPw is called only here and the presenter never clears its flag, so the chosen
        // mode holds for this screen's lifetime.
        if (getIntent().getBooleanExtra(FORGET_PW, false)) {
            presenter.setForgetPw();
            mBinding.tvLogin.setText("确定");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(LoginSucceedEvent event) {
        finish();
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void sendSuccess() {
        // The countdown is created on the first successful send and reused on later ones. It is
        // always bound to tvSendCode with the send_code label.
        if (countDownUtil == null) {
            countDownUtil = new MyCountDownUtil(mBinding.tvSendCode, getString(R.string.send_code));
        }
        countDownUtil.start();
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep setting this screen's view until it ends.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(@Nullable String text) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public class ClickEvent {
        public void back() {
            finish();
        }

        /**
         * Only emptiness is checked here; the number's format is not checked.
         */
        public void sendCode(String phone) {
            if (EmptyUtil.isEmpty(phone)) {
                ToastUtil.showCenterSingleMsg(R.string.input_account);
            }
            else {
                presenter.sendCode(phone);
            }
        }

        /**
         * The checks run account, then code, then password, and stop at the first empty one. With
         * all three empty, only input_account is shown.
         */
        public void register(LoginBean bean) {
            if (EmptyUtil.isEmpty(bean.getAccount())) {
                ToastUtil.showCenterSingleMsg(R.string.input_account);
            }
            else if (EmptyUtil.isEmpty(bean.getCode())) {
                ToastUtil.showCenterSingleMsg(R.string.input_code);
            }
            else if (EmptyUtil.isEmpty(bean.getPassword())) {
                ToastUtil.showCenterSingleMsg(R.string.input_pw);
            }
            else {
                presenter.register(bean.getAccount(), bean.getPassword(), bean.getCode());
            }
        }
    }
}
