/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Discovery and its web pages (StubServer.pages).
 */
package com.mivilor.sharingan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DiscoveryActions {
    /** list action -> its array in seed "discovery" */
    private static final String[][] LISTS = {
            {"hjsg_find_article", "articles"}, {"hjsg_find_pic", "pictures"}, {"hjsg_find_video", "videos"}};

    static void register(Map<String, Action> a) {
        for (String[] list : LISTS) {
            a.put(list[0], req -> page(req, req.store.seed("discovery").getAsJsonArray(list[1])));
        }
        // every item's newsUrl is a page showing its title and text
        JsonObject seed = new Store().seed("discovery");
        for (String[] list : LISTS) {
            for (JsonElement e : seed.getAsJsonArray(list[1])) {
                JsonObject item = e.getAsJsonObject();
                String title = item.get("tltle").getAsString();
                StubServer.pages.put(URI.create(item.get("newsUrl").getAsString()).getPath(),
                        "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                                + title + "</h1><p>" + item.get("body").getAsString() + "</p></body></html>");
            }
        }
        // a certified pupil's parent books a doctor; the booking is kept under "bookings"
        a.put("hjsg_find_cure", req -> {
            Store.User u = req.pupil();
            String type = req.field("type");
            String describe = req.field("describe");
            Map<String, Object> booking = new LinkedHashMap<>();
            booking.put("userId", u.id);
            booking.put("studentName", u.studentName);
            booking.put("studentSchool", u.studentSchool);
            booking.put("type", type);
            booking.put("describe", describe.trim());
            bookings(req.store).add(booking);
            req.msg = "预约成功";
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bookings(Store store) {
        return (List<Map<String, Object>>) store.bag("discovery").computeIfAbsent("bookings", k -> new ArrayList<>());
    }

    /** items of page pageIndex (from 1) of size pageSize, without their page text; [] past the end */
    private static List<JsonObject> page(Req req, JsonArray all) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement one : req.page(all)) {
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> e : one.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("body")) {
                    item.add(e.getKey(), e.getValue());
                }
            }
            items.add(item);
        }
        return items;
    }
}
