package com.mivilor.sharingan.ui.commodity.activity;

import com.mivilor.sharingan.base.BaseActivity;

public class CommodityActivity extends BaseActivity {
}
