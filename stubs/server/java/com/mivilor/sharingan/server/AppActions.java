/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of App update & push.
 */
package com.mivilor.sharingan.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class AppActions {
    static void register(Map<String, Action> a) {
        // the newest version (seed "app") when the caller's versionMun is below it, else no data
        a.put("hjsg_version_update", req -> {
            JsonObject v = req.store.seed("app").getAsJsonObject("version");
            int latest = v.get("versionMun").getAsInt();
            if (req.intField("versionMun") >= latest) {
                req.msg = "已是最新版本";
                return null;
            }
            // the APK it names, served at /files/<apk>
            String apk = v.get("apk").getAsString();
            req.store.files.putIfAbsent(apk, ("护眼宝 安装包 版本 " + latest).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("versionMun", latest);
            bean.put("showTxt", v.get("showTxt").getAsString());
            bean.put("note", StubServer.HOST + "files/" + apk);
            return bean;
        });
    }
}
