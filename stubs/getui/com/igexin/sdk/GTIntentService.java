/*
 * Stand-in for the GeTui push SDK's GTIntentService (not served for this build): the service the
 * app subclasses and registers with PushManager.registerPushIntentService. The SDK hands each
 * pass-through message to onReceiveMessageData; no push server is reached.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** a pass-through message the SDK received */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
