/*
 * Presenter base that holds a context, a model and a view, and collects RxJava subscriptions so
 * they can be ended together. setContext and attachView fill the references, addSubscription
 * starts each request and records it, and onDestroy unsubscribes them all.
 */
package com.norrerix.yijia.baselib.base;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Requests run on the io scheduler; results arrive on the main thread.
 */
public class BasePresenter<M, V> {
    public Context mContext;
    public M model;
    public V view;
    private CompositeSubscription mCompositeSubscription;

    public void setContext(Context context) {
        mContext = context;
    }

    public void attachView(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        // Created at the first request, so onDestroy before any request has nothing to end.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onDestroy() {
        if (mCompositeSubscription != null) {
            // An unsubscribed CompositeSubscription immediately unsubscribes anything added later,
            // so requests made after onDestroy do not deliver results.
            mCompositeSubscription.unsubscribe();
        }
    }
}
