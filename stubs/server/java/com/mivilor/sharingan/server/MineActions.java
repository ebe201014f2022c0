/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Mine.
 */
package com.mivilor.sharingan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineActions {
    static void register(Map<String, Action> a) {
        a.put("hjsg_my_update_nick", req -> {
            Store.User u = req.user();
            String nick = req.field("nick");
            if (nick == null || nick.trim().isEmpty()) {
                throw new ApiError("0", "昵称不能为空");
            }
            u.nickname = nick.trim();
            req.msg = "修改成功";
            return null;
        });
        a.put("hjsg_my_update_pwd", req -> {
            Store.User u = req.user();
            if (!u.password.equals(req.field("opwd"))) {
                throw new ApiError("0", "原密码错误");
            }
            String pwd = req.field("pwd");
            if (pwd == null || pwd.length() < 6) {
                throw new ApiError("0", "密码至少6位");
            }
            u.password = pwd;
            req.msg = "密码修改成功";
            // the old token ends with the old password
            return AccountActions.userBean(u, req.store.login(u));
        });
        a.put("hjsg_my_update_headpic", req -> {
            Store.User u = req.user();
            String head = req.field("headImg");
            if (head == null) {
                throw new ApiError("0", "请先上传头像");
            }
            u.headImg = head;
            req.msg = "头像已更新";
            return null;
        });
        // system messages: the same for every user
        a.put("hjsg_message_list", req -> {
            req.user();
            return page(req, req.store.seed("mine").getAsJsonArray("messages"));
        });
        // treatment suggestions: each user's own
        a.put("hjsg_message_list2", req -> {
            Store.User u = req.user();
            JsonObject all = req.store.seed("mine").getAsJsonObject("suggests");
            return page(req, all == null ? null : all.getAsJsonArray(u.phone));
        });
    }

    /** page pageIndex (from 1) of pageSize items: title, content, time */
    private static List<Map<String, String>> page(Req req, JsonArray items) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement one : req.page(items)) {
            JsonObject o = one.getAsJsonObject();
            Map<String, String> bean = new LinkedHashMap<>();
            for (String key : new String[]{"title", "content", "time"}) {
                JsonElement v = o.get(key);
                bean.put(key, v == null ? null : v.getAsString());
            }
            list.add(bean);
        }
        return list;
    }
}
