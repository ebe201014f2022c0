/*
 * Stand-in for the GeTui push SDK's PushService (not served for this build): the service the app
 * subclasses and hands to PushManager.initialize. It keeps no push connection.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
