/*
 * Part of the stand-in for the app's backend (see StubServer): its in-memory state, loaded from
 * seed.json (stubs/server/data) on every reset. Areas read their seed with seed(area) and keep
 * what changes in bag(area) or state(type, maker); all of it is dropped on reset.
 */
package com.mivilor.sharingan.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class Store {
    private final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    /** uploaded files by name, served at /files/<name> */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, Object>> bags = new HashMap<>();
    private final Map<Class<?>, Object> states = new HashMap<>();

    public static class User {
        public int id;
        public String phone;
        public String password;
        public String token;
        /** 1 user (a pupil's parent), 2 doctor */
        public int role;
        public String nickname;
        public String headImg;
        /** 0 not certified, 1 certified, 2 under review */
        public int studentState;
        public String studentName;
        public String studentSchool;
    }

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        JsonArray seeded = seed("account").getAsJsonArray("users");
        if (seeded != null) {
            for (JsonElement e : seeded) {
                users.add(new Gson().fromJson(e, User.class));
            }
        }
    }

    /** the area's part of seed.json (a fresh copy is parsed on each reset) */
    public JsonObject seed(String area) {
        JsonObject o = seed.getAsJsonObject(area);
        return o == null ? new JsonObject() : o;
    }

    public synchronized Map<String, Object> bag(String area) {
        return bags.computeIfAbsent(area, k -> new HashMap<>());
    }

    /** one object of the given type per reset, made on first use, e.g. state(Catalog.class, Catalog::new) */
    public synchronized <T> T state(Class<T> type, Function<Store, T> maker) {
        Object o = states.get(type);
        if (o == null) {
            o = maker.apply(this);
            states.put(type, o);
        }
        return type.cast(o);
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** issues a fresh token; an earlier one stops working */
    public synchronized String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }
}
