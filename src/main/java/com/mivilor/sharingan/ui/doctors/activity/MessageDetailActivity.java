package com.mivilor.sharingan.ui.doctors.activity;

import com.mivilor.sharingan.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {
}
