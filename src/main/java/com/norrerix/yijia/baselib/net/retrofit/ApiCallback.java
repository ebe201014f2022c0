/*
 * Adapts an RxJava Subscriber to three callbacks. Each emitted item goes to onSuccess, and either
 * terminal event ends in onFinish. Errors are first turned into a user-facing message for
 * onFailure, so on the error path onFinish runs after onFailure.
 */
package com.norrerix.yijia.baselib.net.retrofit;

import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.LogUtil;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallback<M> extends Subscriber<M> {
    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();
            LogUtil.d("code==" + code);
            // HTTP 500, 502 and 404 give "server error, please try later"; any other status, such
            // as 401, gives "network connection failed, please try later", and the exception's own
            // message is discarded.
            if (code == 502 || code == 500 || code == 404) {
                msg = "服务器异常，请稍后再试";
            } else {
                msg = "网络连接失败，请稍后再试";
            }


            onFailure(msg);
        } else {
            onFailure(EmptyUtil.checkString(e.getMessage(), "网络连接失败，请稍后再试"));
        }
        onFinish();
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }
}
