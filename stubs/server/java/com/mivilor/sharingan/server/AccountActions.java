/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Account (B1-B6: login, register, users).
 */
package com.mivilor.sharingan.server;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountActions {
    static void register(Map<String, Action> a) {
        a.put("hjsg_my_user_login", req -> {
            Store.User u = req.store.userByPhone(req.field("phone"));
            if (u == null || !u.password.equals(req.field("pwd"))) {
                throw new ApiError("0", "账号或密码错误");
            }
            req.msg = "登录成功";
            return userBean(u, req.store.login(u));
        });
        a.put("hjsg_my_user_basics_info", req -> {
            Store.User u = req.user();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("headImg", u.headImg);
            info.put("nickname", u.nickname);
            info.put("role", u.role);
            info.put("studentState", u.studentState);
            info.put("studentName", u.studentName);
            info.put("studentSchool", u.studentSchool);
            return info;
        });
    }

    /** what login and register answer: the app keeps it as its UserBean */
    static Map<String, Object> userBean(Store.User u, String token) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", token);
        bean.put("role", u.role);
        return bean;
    }
}
