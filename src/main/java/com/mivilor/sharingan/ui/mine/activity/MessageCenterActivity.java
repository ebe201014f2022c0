/*
 * Message center menu with a back button and two entries: suggestions open SuggestActivity and
 * system messages open SystemMessageActivity. Title and back button are set in onCreate, right
 * after the layout is applied.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        setTitle("消息中心");
        setBack()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    /**
     * Maps each entry's id to its screen; any other id does nothing.
     */
    @OnClick({R.id.suggest, R.id.system})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.suggest:
                startActivity(new Intent(activity, SuggestActivity.class));
                break;
            case R.id.system:
                startActivity(new Intent(activity, SystemMessageActivity.class));
                break;
        }
    }
}
