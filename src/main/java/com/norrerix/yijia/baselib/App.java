/*
 * Application subclass that publishes itself as the static appContext, loads the logged-in user
 * and token from preferences at startup, and tracks live activities through lifecycle callbacks.
 * refreshToken and removeLoginToken keep the static userBean and token in step with the stored
 * user object. getToken and getUserBean return only the cached copies, so code that writes a new
 * user to preferences must call refreshToken afterwards. The other static helpers read package
 * metadata and the version code, and isExistActivity scans the tracked list.
 */
package com.norrerix.yijia.baselib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norrerix.yijia.baselib.bean.UserBean;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context and the logged-in user. The user is kept in preferences under
 * "keyUserBean" (LoginUtil writes it); the device id under "chatId" (SplashActivity writes it).
 */
public class App extends Application {
    /**
     * Set in onCreate; PreferenceUtil and isExistActivity read it, so they must not run earlier,
     * and the cast in isExistActivity requires it to be this App.
     */
    public static Context appContext;
    private static UserBean userBean;
    private static String token;
    /**
     * Holds activities that have been created and not yet destroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Runs after appContext is set, because PreferenceUtil opens preferences through it.
        refreshToken();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 重新读取登录用户和token
     */
    public static void refreshToken() {
        Object bean = PreferenceUtil.getObject("keyUserBean");
        // The instanceof check covers a missing key, where getObject returns null, and a stored
        // object of another type; both leave user and token null.
        userBean = bean instanceof UserBean ? (UserBean) bean : null;
        token = userBean == null ? null : userBean.getToken();
    }

    /**
     * 退出登录：清除用户和token
     */
    public static void removeLoginToken() {
        // Saving null removes the key, so a later refreshToken also reads no user.
        PreferenceUtil.saveObject("keyUserBean", null);
        userBean = null;
        token = null;
    }

    public static String getToken() {
        return token;
    }

    public static UserBean getUserBean() {
        return userBean;
    }

    public static String getImei() {
        return PreferenceUtil.getString("chatId");
    }

    /**
     * 渠道名，取自 manifest 的 UMENG_CHANNEL
     */
    public static String getChannel(Context context) {
        // Returns "" when the metadata is absent, the key is missing or the package lookup fails.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return info.metaData.get("UMENG_CHANNEL").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        try {
            // Returns 0 if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isExistActivity(Class<?> cls) {
        for (Activity activity : ((App) appContext).activities) {
            // Matches the exact class, not subclasses, and ignores activities that are already
            // finishing.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
