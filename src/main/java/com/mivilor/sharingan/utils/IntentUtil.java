/*
 * Maps an IntentBean's type string to a screen and builds the Intent for it. intentToPage starts
 * the target from the given context, getPushIntent builds the same mapping for push delivery and
 * returns it unstarted, and mainChage reports only the MainActivity tab key for the four tab
 * types. The type and param extras are copied first, tab types add an index extra, and an unknown
 * or null type falls back to MainActivity with no index. openWeiXinScan and openALiPay launch
 * other installed apps and turn a launch failure into a toast.
 */
package com.mivilor.sharingan.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mivilor.sharingan.bean.IntentBean;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.doctors.activity.ChatActivity;
import com.mivilor.sharingan.ui.main.activity.CureStandardActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.main.activity.StatisticAnalysisActivity;
import com.mivilor.sharingan.ui.mine.activity.SuggestActivity;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class IntentUtil {
    /**
     * 跳转到相应的页面
     *
     * @param context
     * @param intentBean
     */
    public static void intentToPage(Context context, IntentBean intentBean) {
        String type = intentBean.getType();
        String param = intentBean.getParam();
        intentBean.getTitle();
        Intent intent = new Intent();
        // type and param go on every Intent first, so a branch that sets them again (chat)
        // replaces them.
        intent.putExtra("type", type);
        intent.putExtra("param", param);
        // setFlags replaces all flags. CLEAR_TOP finishes the activities above an existing
        // instance of the target in the task and brings that instance forward instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // TextUtils.equals is null-safe, so a bean with a null type falls through every branch to
        // the MainActivity default.
        if (TextUtils.equals("native:fuwu", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_1);
        } else if (TextUtils.equals("native:faxian", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_2);
        } else if (TextUtils.equals("native:yishi", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_3);
        } else if (TextUtils.equals("native:wode", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_4);
        } else if (TextUtils.equals("native:tongji", type)) {
            intent.setClass(context, StatisticAnalysisActivity.class);
        } else if (TextUtils.equals("native:zhenduanbiaozhun", type)) {
            intent.setClass(context, CureStandardActivity.class);
        } else if (TextUtils.equals("web", type)) {
            intent.setClass(context, H5Activity.class);
            intent.putExtra("h5_url", param);
        } else if (TextUtils.equals("native:chat", type)) {
            // For chat, the type extra is overwritten with the current user's role as a String.
            // The id extra carries param, and h5_url holds a MainActivity tab key.
            intent.setClass(context, ChatActivity.class);
            intent.putExtra("h5_url", MainActivity.FRAGMENT_INDEX_4);
            intent.putExtra("type", String.valueOf(App.getUserBean().getRole()));
            intent.putExtra("id", intentBean.getParam());
        } else if (TextUtils.equals("native:jianyi", type)) {
            intent.setClass(context, SuggestActivity.class);
        } else {
            intent.setClass(context, MainActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * 推送跳转
     *
     * @param context
     * @param intentBean
     */
    public static Intent getPushIntent(Context context, IntentBean intentBean) {
        Intent intent = new Intent();
        intent.putExtra("type", intentBean.getType());
        intent.putExtra("param", intentBean.getParam());
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity. This Intent is built for push delivery rather than started here. isMain is
        // added only for the four tab types.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String type = intentBean.getType();
        if (TextUtils.equals("native:fuwu", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_1);
            intent.putExtra("isMain", true);

        } else if (TextUtils.equals("native:faxian", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_2);
            intent.putExtra("isMain", true);

        } else if (TextUtils.equals("native:yishi", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_3);
            intent.putExtra("isMain", true);

        } else if (TextUtils.equals("native:wode", type)) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("index", MainActivity.FRAGMENT_INDEX_4);
            intent.putExtra("isMain", true);

        } else if (TextUtils.equals("native:tongji", type)) {
            intent.setClass(context, StatisticAnalysisActivity.class);
        } else if (TextUtils.equals("native:zhenduanbiaozhun", type)) {
            intent.setClass(context, CureStandardActivity.class);
        } else if (TextUtils.equals("web", type)) {
            intent.setClass(context, H5Activity.class);
            intent.putExtra("h5_url", intentBean.getParam());
        } else if (TextUtils.equals("native:chat", type)) {
            intent.setClass(context, ChatActivity.class);
            // The role is stored as a String, as in intentToPage, because ChatActivity reads a String.
            intent.putExtra("type", String.valueOf(App.getUserBean().getRole()));
            intent.putExtra("id", intentBean.getParam());
        } else if (TextUtils.equals("native:jianyi", type)) {
            intent.setClass(context, SuggestActivity.class);
        } else {
            intent.setClass(context, MainActivity.class);
        }
        return intent;
    }

    /**
     * If the context is already MainActivity, this only calls changeTab. Otherwise it starts
     * MainActivity with the given Intent after replacing its flags with CLEAR_TOP alone.
     */
    private static void goToMain(Context context, String type, Intent intent) {
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            activity.changeTab();
        } else {
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        }
    }

    /**
     * Returns the MainActivity tab key for the four tab types and null for any other type,
     * including null.
     */
    public static String mainChage(Context context, IntentBean intentBean) {
        String type = intentBean.getType();
        String key = null;
        if (TextUtils.equals("native:fuwu", type)) {
            key = MainActivity.FRAGMENT_INDEX_1;
        } else if (TextUtils.equals("native:faxian", type)) {
            key = MainActivity.FRAGMENT_INDEX_2;
        } else if (TextUtils.equals("native:yishi", type)) {
            key = MainActivity.FRAGMENT_INDEX_3;

        } else if (TextUtils.equals("native:wode", type)) {
            key = MainActivity.FRAGMENT_INDEX_4;
        }
        return key;
    }

    public static void openWeiXinScan(Context context) {
        try {
            Intent intent = new Intent();
            // An explicit component names the target activity by package and class, so
            // startActivity throws if that app is absent or the activity cannot be launched. The
            // catch turns that into a toast.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterSingleMsg("打开微信失败");
        }
    }

    public static void openALiPay(Context context) {

        try{
            // The URI uses a custom scheme that only an app registering it can handle; with none
            // installed, startActivity throws and the catch shows a toast. NEW_TASK lets this run
            // from any context.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setData(Uri.parse("alipayqr://platformapi/startapp?saId=10000007"));
            context.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
            ToastUtil.showCenterSingleMsg("打开支付宝失败");
        }
    }

}
