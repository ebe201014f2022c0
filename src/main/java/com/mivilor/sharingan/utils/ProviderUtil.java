/*
 * Builds the FileProvider authority as the package name plus .provider, e.g.
 * com.example.app.provider.
 */
package com.mivilor.sharingan.utils;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context){
        return context.getPackageName() + "." + "provider";
    }
}
