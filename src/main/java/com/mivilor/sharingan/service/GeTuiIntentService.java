/*
 * Turns each pass-through push message into a notification. The payload bytes are decoded as
 * UTF-8, parsed with Gson into a NotificationBean and handed to NotificationUtil.
 */
package com.mivilor.sharingan.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.mivilor.sharingan.bean.NotificationBean;
import com.mivilor.sharingan.utils.NotificationUtil;
import com.norrerix.yijia.baselib.utils.LogUtil;

import java.nio.charset.Charset;

/**
 * 个推透传消息：payload 是 NotificationBean 的 JSON，收到后弹出通知
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message without a payload has nothing to show.
        if (payload == null) {
            return;
        }
        String data = new String(payload, Charset.forName("UTF-8"));
        LogUtil.d("个推透传：" + data);
        try {
            // Malformed JSON is caught and only logged. An empty payload, or one that is the
            // literal null, gives a null bean, which is skipped.
            NotificationBean bean = new Gson().fromJson(data, NotificationBean.class);
            if (bean != null) {
                NotificationUtil.createNotification(context, bean);
            }
        } catch (JsonSyntaxException e) {
            LogUtil.e("个推透传不是通知：" + data);
        }
    }
}
