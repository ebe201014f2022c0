/*
 * Keeps the login checks and transitions in one place. isLogin needs both a stored user bean and a
 * non-empty token, and the checkLogin overloads and goLogin send the user to LoginActivity when
 * that test fails. logout and loginSuccess update stored state and the push alias, then announce
 * the change on the EventBus.
 */
package com.mivilor.sharingan.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mivilor.sharingan.event.LoginSucceedEvent;
import com.mivilor.sharingan.event.LogoutEvent;
import com.mivilor.sharingan.ui.login.activity.LoginActivity;
import com.igexin.sdk.PushManager;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.bean.UserBean;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录相关工具
 */

public class LoginUtil {
    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        return App.getUserBean() != null && !TextUtils.isEmpty(App.getToken());
    }

    public static void checkLogin(Context context, Intent intent) {
        if (isLogin()) {
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public static void goLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }

    /**
     * The alias is unbound with the phone number stored in the fileVisitor preference file, the
     * same value that loginSuccess binds.
     */
    public static void logout() {
        App.removeLoginToken();
        //推送注销
        PushManager.getInstance().unBindAlias(App.appContext, PreferenceUtil.getString("fileVisitor", "keyUserPhone"), true);
        EventBus.getDefault().post(new LogoutEvent());

    }

    public static void loginSuccess(UserBean bean) {
        // The user bean is saved and the token refreshed before LoginSucceedEvent is posted, so
        // handlers of the event run after that state is written.
        PreferenceUtil.saveObject("keyUserBean", bean);
        PreferenceUtil.putInt("loginStatus", 100);
        App.refreshToken();
        EventBus.getDefault().post(new LoginSucceedEvent());
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        PushManager.getInstance().bindAlias(App.appContext, phone);

    }

}
