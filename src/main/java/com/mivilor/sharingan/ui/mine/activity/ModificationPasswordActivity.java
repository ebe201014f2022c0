/*
 * Password change screen: tapping submit reads the three text fields and hands them, as plain
 * strings, to the presenter. The presenter decides whether to send them and calls back into this
 * view. showLoading and dismissLoading toggle the base class's loading dialog.
 * loadModificationPassword shows the server's message and ends the screen.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.mine.contract.ModificationPasswordContract;
import com.mivilor.sharingan.ui.mine.model.ModificationPasswordModel;
import com.mivilor.sharingan.ui.mine.presenter.ModificationPasswordPresenter;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.utils.ToastUtil;

/**
 * 修改密码. The presenter checks the three fields; on success the server's new login is kept and
 * the screen closes.
 */
public class ModificationPasswordActivity extends BaseActivity<ModificationPasswordModel, ModificationPasswordPresenter> implements ModificationPasswordContract.View {
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etAffirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_password);
    }

    @Override
    public void initView() {
        // The presenter gets the model and this view before any click can reach it, so the submit
        // handler below never calls an unattached presenter.
        presenter.attachView(model, this);
        setTitle("修改密码");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etAffirmPassword = findViewById(R.id.et_affirm_password);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values go over untrimmed and unchecked, so empty fields reach the presenter as
                // empty strings.
                presenter.modificationPassword(etOldPassword.getText().toString(),
                        etNewPassword.getText().toString(), etAffirmPassword.getText().toString());
            }
        });
    }

    @Override
    public void loadModificationPassword(CommonBean result) {
        // The message text comes from the server's reply, and finish() runs right after it, so the
        // toast outlives the screen.
        ToastUtil.showCenterSingleMsg(result.getRemsg());
        finish();
    }

    @Override
    public void showLoading(@Nullable String msg) {
        // The msg argument is ignored; the base class's dialog always shows its own default look.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFailure() {

    }
}
