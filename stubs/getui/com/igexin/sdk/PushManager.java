/*
 * Stand-in for the GeTui push SDK's PushManager (not served for this build). It reaches no push
 * server: it only remembers what the app told it (the services and the bound alias).
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushService;
    private Class<? extends Service> intentService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        this.pushService = pushService;
    }

    public void registerPushIntentService(Context context, Class<? extends Service> intentService) {
        this.intentService = intentService;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    public String getAlias() {
        return alias;
    }
}
