/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Doctors.
 * Doctors are the users of role 2; message classes, articles and earlier chats come from
 * seed.json "doctors". A chat is one user with one doctor: type "1" a question, "2" an answer.
 */
package com.mivilor.sharingan.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DoctorActions {
    static class Msg {
        String type;
        String content;
        long createTime;
    }

    static class Chat {
        String user;
        String doctor;
        /** questions the doctor has not seen yet */
        int noRead;
        /** deleted from the doctor's inbox; a new question brings it back */
        boolean deleted;
        List<Msg> msgs = new ArrayList<>();
    }

    static class Chats {
        final List<Chat> list = new ArrayList<>();

        Chats(Store store) {
            JsonArray seeded = store.seed("doctors").getAsJsonArray("chats");
            if (seeded != null) {
                for (JsonElement e : seeded) {
                    list.add(new Gson().fromJson(e, Chat.class));
                }
            }
        }

        Chat find(String user, String doctor, boolean create) {
            for (Chat c : list) {
                if (c.user.equals(user) && c.doctor.equals(doctor)) {
                    return c;
                }
            }
            if (!create) {
                return null;
            }
            Chat c = new Chat();
            c.user = user;
            c.doctor = doctor;
            list.add(c);
            return c;
        }
    }

    static void register(Map<String, Action> a) {
        a.put("hjsg_interact_default", req -> req.store.seed("doctors").getAsJsonArray("classes"));
        a.put("hjsg_interact_doctor", req -> {
            List<Map<String, Object>> doctors = new ArrayList<>();
            for (Store.User u : req.store.users) {
                if (u.role == 2) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("name", u.nickname);
                    d.put("headImg", u.headImg);
                    d.put("phone", u.phone);
                    doctors.add(d);
                }
            }
            return req.page(doctors);
        });
        a.put("hjsg_interact_article", req -> {
            List<JsonElement> articles = new ArrayList<>();
            for (JsonElement e : req.store.seed("doctors").getAsJsonArray("articles")) {
                if (e.getAsJsonObject().get("classId").getAsString().equals(req.field("classId"))) {
                    articles.add(e);
                }
            }
            return req.page(articles);
        });

        // the user's side: doctorId is the doctor's phone
        a.put("hjsg_interact_msgs_list", req -> {
            Chat c = userChat(req, false);
            return c == null ? new ArrayList<>() : req.page(beans(req.store, c, null, 0));
        });
        a.put("hjsg_interact_send_msg", req -> {
            Chat c = userChat(req, true);
            add(c, "1", text(req.field("question")));
            c.noRead++;
            c.deleted = false;
            return null;
        });
        a.put("hjsg_interact_get_msgs", req -> {
            Chat c = userChat(req, false);
            return c == null ? new ArrayList<>() : beans(req.store, c, "2", time(req));
        });

        // the doctor's side: userId / userAccount is the user's phone
        a.put("hjsg_doctor_chat_list", req -> {
            Store.User doctor = doctor(req);
            List<Chat> mine = new ArrayList<>();
            for (Chat c : chats(req).list) {
                if (c.doctor.equals(doctor.phone) && !c.deleted && !c.msgs.isEmpty()) {
                    mine.add(c);
                }
            }
            // the latest conversation first
            mine.sort((x, y) -> Long.compare(last(y).createTime, last(x).createTime));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Chat c : mine) {
                Store.User user = req.store.userByPhone(c.user);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userAccount", c.user);
                row.put("headImg", user.headImg);
                row.put("nick", user.nickname);
                row.put("endtime", last(c).createTime);
                row.put("question", lastQuestion(c));
                row.put("noRead", c.noRead);
                rows.add(row);
            }
            return req.page(rows);
        });
        a.put("hjsg_doctor_chat_show", req -> {
            Chat c = doctorChat(req, req.field("userAccount"));
            c.noRead = 0;
            return req.page(beans(req.store, c, null, 0));
        });
        a.put("hjsg_doctor_chat_reply", req -> {
            Chat c = doctorChat(req, req.field("userId"));
            add(c, "2", text(req.field("answer")));
            return null;
        });
        a.put("hjsg_doctor_chat_get_msgs", req -> {
            Chat c = doctorChat(req, req.field("userId"));
            c.noRead = 0;
            return beans(req.store, c, "1", time(req));
        });
        a.put("hjsg_doctor_chat_delete", req -> {
            Chat c = doctorChat(req, req.field("userAccount"));
            c.deleted = true;
            c.noRead = 0;
            req.msg = "删除成功";
            return null;
        });
    }

    private static Chats chats(Req req) {
        return req.store.state(Chats.class, Chats::new);
    }

    /** the caller (a user, not a doctor) with the doctor named by doctorId */
    private static Chat userChat(Req req, boolean create) throws ApiError {
        Store.User user = req.user();
        if (user.role == 2) {
            throw new ApiError("0", "您是医师，不能向医师提问");
        }
        Store.User doctor = req.store.userByPhone(req.field("doctorId"));
        if (doctor == null || doctor.role != 2) {
            throw new ApiError("0", "医师不存在");
        }
        return chats(req).find(user.phone, doctor.phone, create);
    }

    private static Store.User doctor(Req req) throws ApiError {
        Store.User u = req.user();
        if (u.role != 2) {
            throw new ApiError("0", "您不是医师");
        }
        return u;
    }

    /** the calling doctor's chat with this user */
    private static Chat doctorChat(Req req, String user) throws ApiError {
        Chat c = chats(req).find(user, doctor(req).phone, false);
        if (c == null) {
            throw new ApiError("0", "没有该用户的咨询");
        }
        return c;
    }

    private static String text(String s) throws ApiError {
        if (s == null || s.trim().isEmpty()) {
            throw new ApiError("0", "请输入内容");
        }
        return s;
    }

    private static long time(Req req) {
        String t = req.field("time");
        return t == null || t.isEmpty() ? 0 : Long.parseLong(t);
    }

    /** times of one chat only grow, so a poll from the last time seen misses nothing */
    private static void add(Chat c, String type, String content) {
        Msg m = new Msg();
        m.type = type;
        m.content = content;
        m.createTime = c.msgs.isEmpty() ? System.currentTimeMillis()
                : Math.max(System.currentTimeMillis(), last(c).createTime + 1);
        c.msgs.add(m);
    }

    private static Msg last(Chat c) {
        return c.msgs.get(c.msgs.size() - 1);
    }

    private static String lastQuestion(Chat c) {
        for (int i = c.msgs.size() - 1; i >= 0; i--) {
            if (c.msgs.get(i).type.equals("1")) {
                return c.msgs.get(i).content;
            }
        }
        return "";
    }

    /** messages newest first, as the chat screen shows them, of one type (null: all) after a time */
    private static List<Map<String, Object>> beans(Store store, Chat c, String type, long after) {
        String userHead = store.userByPhone(c.user).headImg;
        String doctorHead = store.userByPhone(c.doctor).headImg;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Msg m : c.msgs) {
            if ((type == null || type.equals(m.type)) && m.createTime > after) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("content", m.content);
                b.put("type", m.type);
                b.put("createTime", m.createTime);
                b.put("userHeadImg", userHead);
                b.put("replyHeadImg", doctorHead);
                list.add(b);
            }
        }
        Collections.reverse(list);
        return list;
    }

}
