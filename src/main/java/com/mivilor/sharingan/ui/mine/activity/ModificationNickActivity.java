/*
 * Edits the user's nickname. The field is prefilled from the intent, the right-hand text button
 * sends the trimmed text through the presenter, and the success callback returns a result and
 * closes the screen.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.mine.contract.ModificationNickContract;
import com.mivilor.sharingan.ui.mine.model.ModificationModel;
import com.mivilor.sharingan.ui.mine.presenter.ModificationNickPresenter;
import com.norrerix.yijia.baselib.bean.CommonBean;

/**
 * 修改昵称. Started by UserInfoActivity for result 1200 with the current nickname in "nick"; a
 * saved nickname returns result code 2000, which makes the profile reload.
 */
public class ModificationNickActivity extends BaseActivity<ModificationModel, ModificationNickPresenter> implements ModificationNickContract.View {
    /**
     * Found with findViewById in initView rather than bound, so it stays null until initView runs.
     */
    private EditText etNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_nick);
    }

    @Override
    public void initView() {
        // Attached first so the presenter has its model and this view before the save button can
        // start a request.
        presenter.attachView(model, this);
        setTitle("修改昵称");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etNick = findViewById(R.id.et_nick);
        CharSequence nick = getIntent().getCharSequenceExtra("nick");
        if (nick != null) {
            etNick.setText(nick);
            // Puts the cursor after the last character, for example at index 4 for a
            // four-character nickname.
            etNick.setSelection(nick.length());
        }
        // The server refuses an empty nickname with its own message.
        setRightText("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are dropped, so "  abc " is sent as "abc".
                presenter.modificationNick(etNick.getText().toString().trim());
            }
        });
    }

    @Override
    public void loadModificationNick(CommonBean result) {
        // The result code is set before finish so the caller receives it.
        setResult(2000);
        finish();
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
    public void loadFailure() {

    }
}
