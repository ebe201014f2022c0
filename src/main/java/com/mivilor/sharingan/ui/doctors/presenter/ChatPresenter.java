/*
 * Runs a chat conversation whose calls switch on type. Type "1" uses getAnswerList, ask and
 * getAnswer, and any other type uses getQuestionList, answer and getQuestion. A refresh loads page
 * one, takes the first message's create time as a cursor, and starts an 8-second poll that fetches
 * messages from that time and moves the cursor forward. setId and setType must run before getData,
 * send or startConnect, because those methods read both fields.
 */
package com.mivilor.sharingan.ui.doctors.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.ChatBean;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.doctors.contract.ChatContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class ChatPresenter extends ChatContract.Presenter {
    private String mId, mType;
    /**
     * pageIndex is the next page to request: a refresh resets it to 1 and each successful page
     * advances it, so the first load-more after a refresh asks for page 2.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Poll cursor, taken from the first item's create time of the latest non-empty result, or from
     * the current clock when a refresh returns nothing.
     */
    private long mTime;
    /**
     * The running poll. A refresh ends it before it starts the next one.
     */
    private Subscriber<Long> mPoll;

    @Override
    public void setId(String id) {
        this.mId = EmptyUtil.checkString(id);
    }

    @Override
    public void setType(String type) {
        // Hands "1" to EmptyUtil.checkString as its fallback value, and every branch below
        // compares mType with "1".
        this.mType = EmptyUtil.checkString(type, "1");
    }

    @Override
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            view.showLoading(null);
        }

        Observable<CommonBean> observable;

        if (mType.equals("1")) {
            observable = model.getAnswerList(mId, pageIndex, pageSize);
        } else {
            observable = model.getQuestionList(mId, pageIndex, pageSize);
        }

        addSubscription(observable, new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    // The page counter advances on any successful reply, even an empty one.
                    pageIndex++;

                    List<ChatBean> list = commonBean.getListResultBean(new TypeToken<List<ChatBean>>() {
                    });

                    if (isRefresh) {
                        if (!EmptyUtil.isEmpty(list)) {
                            ((ChatContract.View) view).showList(list);
                            mTime = list.get(0).getCreateTime() ;
                        } else {
                            mTime=System.currentTimeMillis() ;
                        }

                        // The poll restarts only after a successful refresh, so it always begins
                        // from the cursor just set, and a failed refresh leaves any earlier poll
                        // running.
                        startConnect();
                    } else {
                        if (EmptyUtil.isEmpty(list)) {
                            view.loadMoreEnd();
                        } else {
                            ((ChatContract.View) view).addList(list);
                            view.loadMoreComplete();
                        }
                    }

                } else {
                    // A rejected reply shows its message on refresh but only marks the page as
                    // failed on load-more.
                    if (isRefresh) {
                        ResultMsgUtil.showMsg(commonBean);
                    } else {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport errors show a toast. A failed load-more is also marked as failed.
                ToastUtil.showCenterSingleMsg(msg);
                if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void send(final String text) {
        Observable<CommonBean> observable;
        if (mType.equals("1")) {
            observable = model.ask(mId, text);
        } else {
            observable = model.answer(mId, text);
        }

        view.showLoading(null);

        addSubscription(observable, new ApiCallback<CommonBean>() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    view.sendSuccess(text);
                } else {
                    ResultMsgUtil.showMsg(commonBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void startConnect() {
        // Ending the previous poll first keeps a single interval alive, since otherwise each
        // refresh would add another 8-second timer.
        if (mPoll != null) {
            mPoll.unsubscribe();
        }
        // The first tick comes after 8 seconds and then every 8 seconds, and the tick value itself
        // is unused.
        Observable<Long> observable = Observable.interval(8, 8, TimeUnit.SECONDS);

        // mPoll is assigned inside the call so the next startConnect can unsubscribe exactly this
        // subscriber.
        addSubscription(observable, mPoll = new ApiCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                Observable<CommonBean> observable;

                if (mType.equals("1")) {
                    // mTime is sent as its decimal string, and it stays the same for every tick
                    // until a non-empty reply moves it.
                    observable = model.getAnswer(mId, String.valueOf(mTime));
                } else {
                    observable = model.getQuestion(mId, String.valueOf(mTime));
                }

                addSubscription(observable, new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (ResultMsgUtil.checkSuccess(commonBean)) {

                            List<ChatBean> list = commonBean.getListResultBean(new TypeToken<List<ChatBean>>() {
                            });

                            // Only a non-empty result moves the cursor to its first item's create
                            // time, so after a failed or empty fetch the next tick asks again from
                            // the same time.
                            if (!EmptyUtil.isEmpty(list)) {
                                ((ChatContract.View) view).receiveMessage(list);
                                mTime = list.get(0).getCreateTime() ;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    // The result is parsed as a single UserInfoBean, and failures are dropped
                    // without any message.
                    UserInfoBean userInfoBean = commonBean.getResultBean(UserInfoBean.class);

                    view.showUserInfo(userInfoBean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
