/*
 * Callbacks a presenter uses to show and hide a loading state and to report a failed load.
 */
package com.norrerix.yijia.baselib.base;

public interface BaseView {
    void showLoading(String msg);

    void dismissLoading();

    void loadFailure();
}
