/*
 * Bare screen on BaseActivity; its data binding override does nothing.
 */
package com.mivilor.sharingan.ui.main.activity;

import com.mivilor.sharingan.base.BaseActivity;

public class VerificationActivity extends BaseActivity {

  @Override public void initDataBinding() {
  }
}
