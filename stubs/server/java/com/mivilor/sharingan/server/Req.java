/*
 * Part of the stand-in for the app's backend (see StubServer): one call of POST /appapi, its form
 * fields and the user its signed token names.
 */
package com.mivilor.sharingan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Req {
    public final String action;
    public final Map<String, String> fields;
    /** token read from the signed query parameter "code", or null */
    public final String token;
    public final Store store;
    /** remsg of a successful answer; a handler may change it */
    public String msg = "操作成功";

    Req(Map<String, String> fields, String token, Store store) {
        this.action = fields.get("action");
        this.fields = fields;
        this.token = token;
        this.store = store;
    }

    /** the form field, or null when it was not sent */
    public String field(String name) {
        return fields.get(name);
    }

    /** the form field as a number; 0 when it was not sent or is empty */
    public int intField(String name) {
        String v = fields.get(name);
        return v == null || v.trim().isEmpty() ? 0 : Integer.parseInt(v.trim());
    }

    public Store.User optUser() {
        return store.userByToken(token);
    }

    /** the caller; recode 999 when no valid token came with the call */
    public Store.User user() throws ApiError {
        Store.User u = optUser();
        if (u == null) {
            throw new ApiError("999", "请先登录");
        }
        return u;
    }

    /** the caller, whose pupil must be certified (studentState 1); else recode 998 */
    public Store.User pupil() throws ApiError {
        Store.User u = user();
        if (u.studentState != 1) {
            throw new ApiError("998", "请先实名认证");
        }
        return u;
    }

    /** page pageIndex (from 1) of pageSize items (10 unless sent); past the end an empty list */
    public <T> List<T> page(List<T> all) {
        int size = intField("pageSize") > 0 ? intField("pageSize") : 10;
        int from = (Math.max(intField("pageIndex"), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** the same for seed items; a missing array is an empty list */
    public List<JsonElement> page(JsonArray all) {
        List<JsonElement> items = new ArrayList<>();
        if (all != null) {
            all.forEach(items::add);
        }
        return page(items);
    }
}
