/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Account (login, register, users).
 */
package com.mivilor.sharingan.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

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
        a.put("hjsg_sms_send_code", req -> {
            String phone = phone(req);
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes(req).put(phone, code);
            req.msg = "验证码已发送";
            return null;
        });
        a.put("hjsg_my_user_reg", req -> {
            String phone = phone(req);
            if (req.store.userByPhone(phone) != null) {
                throw new ApiError("0", "该手机号已注册");
            }
            String pwd = password(req);
            checkCode(req, phone);
            Store.User u = new Store.User();
            for (Store.User other : req.store.users) {
                u.id = Math.max(u.id, other.id);
            }
            u.id++;
            u.phone = phone;
            u.password = pwd;
            u.role = 1;
            req.store.users.add(u);
            req.msg = "注册成功";
            return userBean(u, req.store.login(u));
        });
        a.put("hjsg_my_forget_pwd", req -> {
            String phone = phone(req);
            Store.User u = req.store.userByPhone(phone);
            if (u == null) {
                throw new ApiError("0", "该手机号未注册");
            }
            String pwd = password(req);
            checkCode(req, phone);
            u.password = pwd;
            req.msg = "密码已重置";
            return userBean(u, req.store.login(u));
        });
    }

    /** codes sent, by phone; a code is used up by the call that checks it */
    @SuppressWarnings("unchecked")
    static Map<String, String> codes(Req req) {
        return (Map<String, String>) req.store.bag("account").computeIfAbsent("codes", k -> new LinkedHashMap<String, String>());
    }

    private static String phone(Req req) throws ApiError {
        String phone = req.field("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError("0", "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Req req) throws ApiError {
        String pwd = req.field("pwd");
        if (pwd == null || pwd.length() < 6) {
            throw new ApiError("0", "密码至少6位");
        }
        return pwd;
    }

    private static void checkCode(Req req, String phone) throws ApiError {
        String sent = codes(req).get(phone);
        if (sent == null || !sent.equals(req.field("code"))) {
            throw new ApiError("0", "验证码错误");
        }
        codes(req).remove(phone);
    }

    /** what login and register answer: the app keeps it as its UserBean */
    static Map<String, Object> userBean(Store.User u, String token) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", token);
        bean.put("role", u.role);
        return bean;
    }
}
