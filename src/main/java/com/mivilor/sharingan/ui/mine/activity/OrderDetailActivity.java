package com.mivilor.sharingan.ui.mine.activity;

import com.mivilor.sharingan.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity {
}
