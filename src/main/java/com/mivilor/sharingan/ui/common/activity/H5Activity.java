package com.mivilor.sharingan.ui.common.activity;

import com.mivilor.sharingan.base.BaseActivity;

public class H5Activity extends BaseActivity {
}
