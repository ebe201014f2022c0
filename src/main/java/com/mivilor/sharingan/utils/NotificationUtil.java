/*
 * Builds and posts one app notification from a NotificationBean; tapping it opens a screen chosen
 * from the bean's click type and parameter. createNotification fills in the visible content and
 * gets the tap target from getDefaultIntent. getDefaultIntent routes through IntentUtil when
 * MainActivity is already alive, or else starts MainActivity with the request attached as an
 * extra.
 */
package com.mivilor.sharingan.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.IntentBean;
import com.mivilor.sharingan.bean.NotificationBean;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.norrerix.yijia.baselib.App;

public class NotificationUtil {

    /**
     * Serves as both the notification id and the PendingIntent request code, so each new
     * notification replaces the one already shown instead of stacking.
     */
    private static final int NotificationID = 1;

    public static void createNotification(final Context context, NotificationBean notificationBean) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(notificationBean.title)          //设置通知栏标题
                .setContentText(notificationBean.text)                         //设置通知栏显示内容
                .setContentIntent(getDefaultIntent(context, notificationBean))  //设置通知栏点击意图
                .setTicker(notificationBean.title)                      //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())                    //通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setOngoing(false)                                      //ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setDefaults(Notification.DEFAULT_ALL)                  //向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))//设置通知大图标
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBean.text));
        Notification notification = mBuilder.build();
        // Auto-cancel makes a tap on the notification dismiss it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The builder is never given a small icon, so the launcher icon is set directly on the
        // built notification.
        notification.icon = R.mipmap.ic_launcher;
        notification.ledARGB = 4;
        mNotificationManager.notify(NotificationID, notification);
    }

    private static PendingIntent getDefaultIntent(final Context context, NotificationBean notificationBean) {
        Intent intent = null;
        try {
            IntentBean intentBean = new IntentBean.Builder(notificationBean.clickType)
                    .setParam(notificationBean.clickParameter)
                    .build();
            // When MainActivity is already running, IntentUtil builds the push target directly;
            // otherwise MainActivity is launched and receives the request under the pushBean
            // extra.
            if (App.isExistActivity(MainActivity.class)) {
                intent = IntentUtil.getPushIntent(context, intentBean);
            }else {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("pushBean", intentBean);
            }

            // NEW_TASK is needed because the launch comes from outside an activity; CLEAR_TOP
            // removes activities above an existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }catch (Exception e){
            e.printStackTrace();
        }
        // With the fixed request code, FLAG_UPDATE_CURRENT makes an already issued PendingIntent
        // take the new extras rather than keep the old ones.
        return PendingIntent.getActivity(context, NotificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
