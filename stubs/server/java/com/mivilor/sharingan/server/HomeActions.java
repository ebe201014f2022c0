/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Home.
 * Seed "home": banners, schools (school -> grade -> classes), pupils with their eyesight records,
 * the questionnaire and the two news lists. A pupil counts as myopic when either eye of the
 * latest record is below 1.0.
 */
package com.mivilor.sharingan.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeActions {
    static final String WEB = "http://api.eyecare.example:52/page/";

    static class Record {
        String date;
        double eyeL;
        double eyeR;
    }

    static class Pupil {
        String id;
        String name;
        String birth;
        String school;
        String grade;
        @SerializedName("class")
        String clazz;
        List<Record> records = new ArrayList<>();
    }

    /** the area's state: pupils, each user's pupil and each user's questionnaire answers */
    static class Home {
        final JsonObject seed;
        final List<Pupil> pupils = new ArrayList<>();
        final Map<Integer, Pupil> pupilOf = new HashMap<>();
        final Map<Integer, List<String>> answers = new HashMap<>();

        Home(Store store) {
            seed = store.seed("home");
            for (JsonElement e : seed.getAsJsonArray("pupils")) {
                pupils.add(new Gson().fromJson(e, Pupil.class));
            }
            // seeded users with a pupil are tied to it by name and school
            for (Store.User u : store.users) {
                for (Pupil p : pupils) {
                    if (p.name.equals(u.studentName) && p.school.equals(u.studentSchool)) {
                        pupilOf.put(u.id, p);
                    }
                }
            }
        }
    }

    static Home home(Req req) {
        return req.store.state(Home.class, Home::new);
    }

    static void register(Map<String, Action> a) {
        a.put("hjsg_index_banners", req -> home(req).seed.getAsJsonArray("banners"));
        a.put("hjsg_my_user_myopia_info", req -> {
            Pupil p = pupil(req);
            List<Record> byTime = sorted(p);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", p.name);
            if (!byTime.isEmpty()) {
                Record first = byTime.get(0), end = byTime.get(byTime.size() - 1);
                info.put("firstEyeL", String.valueOf(first.eyeL));
                info.put("firstEyeR", String.valueOf(first.eyeR));
                info.put("endEyeL", String.valueOf(end.eyeL));
                info.put("endEyeR", String.valueOf(end.eyeR));
            }
            // in the order they were recorded; the app sorts them by time
            List<Map<String, Object>> items = new ArrayList<>();
            for (Record r : p.records) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("eyeL", r.eyeL);
                item.put("eyeR", r.eyeR);
                item.put("createTime", LocalDate.parse(r.date).atTime(12, 0).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli());
                items.add(item);
            }
            info.put("items", items);
            return info;
        });

        // questionnaire
        a.put("hjsg_vote_is_required", req -> {
            if (home(req).answers.containsKey(req.user().id)) {
                throw new ApiError("0", "您已完成问卷调查");
            }
            return home(req).seed.get("voteIntro").getAsString();
        });
        a.put("hjsg_vote_questions", req -> {
            req.user();
            return home(req).seed.getAsJsonArray("questions");
        });
        a.put("hjsg_vote_answer", req -> {
            Store.User u = req.user();
            JsonArray questions = home(req).seed.getAsJsonArray("questions");
            String[] ids = String.valueOf(req.field("ansIds")).split(",");
            // one answer of each question, in the questions' order
            if (ids.length != questions.size()) {
                throw new ApiError("0", "请完成全部题目");
            }
            for (int i = 0; i < ids.length; i++) {
                if (answerName(questions.get(i).getAsJsonObject(), ids[i]) == null) {
                    throw new ApiError("0", "答案与题目不符");
                }
            }
            List<String> list = new ArrayList<>();
            for (String id : ids) {
                list.add(id);
            }
            home(req).answers.put(u.id, list);
            req.msg = "提交成功，感谢参与";
            return null;
        });
        a.put("hjsg_vote_answer_list", req -> {
            List<String> ids = home(req).answers.get(req.user().id);
            List<Map<String, String>> list = new ArrayList<>();
            if (ids == null) {
                req.msg = "您还没有参与问卷调查";
                return list;
            }
            JsonArray questions = home(req).seed.getAsJsonArray("questions");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject q = questions.get(i).getAsJsonObject();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("voteQuestion", q.get("questionName").getAsString());
                row.put("voteAnswer", answerName(q, ids.get(i)));
                list.add(row);
            }
            return list;
        });

        // schools, grades, classes and class statistics
        a.put("hjsg_statistics_school", req -> new ArrayList<>(schools(req).keySet()));
        a.put("hjsg_statistics_grade", req -> new ArrayList<>(grades(req).keySet()));
        a.put("hjsg_statistics_class", req -> classes(req));
        a.put("hjsg_statistics_result", req -> {
            String clazz = req.field("class");
            if (!classes(req).contains(new Gson().toJsonTree(clazz))) {
                throw new ApiError("0", "没有该班级");
            }
            int total = 0, myopia = 0;
            for (Pupil p : home(req).pupils) {
                if (p.school.equals(req.field("school")) && p.grade.equals(req.field("grade")) && p.clazz.equals(clazz)) {
                    total++;
                    List<Record> byTime = sorted(p);
                    Record last = byTime.isEmpty() ? null : byTime.get(byTime.size() - 1);
                    if (last != null && (last.eyeL < 1.0 || last.eyeR < 1.0)) {
                        myopia++;
                    }
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", total);
            result.put("myopiaCount", myopia);
            return result;
        });

        // real-name certification: ties the caller to the pupil named; then under review (2)
        a.put("hjsg_my_real_auth", req -> {
            Store.User u = req.user();
            for (Pupil p : home(req).pupils) {
                if (p.name.equals(req.field("name")) && p.birth.equals(req.field("birth")) && p.school.equals(req.field("school"))
                        && p.grade.equals(req.field("grade")) && p.clazz.equals(req.field("class"))) {
                    home(req).pupilOf.put(u.id, p);
                    u.studentState = 2;
                    u.studentName = p.name;
                    u.studentSchool = p.school;
                    req.msg = "提交成功，请等待审核";
                    return null;
                }
            }
            throw new ApiError("0", "未找到该学生，请核对信息");
        });

        // diagnosis standard and treatment guide, paged
        a.put("hjsg_news_zdbz", req -> news(req, "zdbz"));
        a.put("hjsg_news_zlzn", req -> news(req, "zlzn"));

        // the pupil's archive and inspection record, as pages; no records gives no inspection page
        a.put("hjsg_my_record", req -> {
            Pupil p = pupil(req);
            return page("record/" + p.id, p.name + "的学生档案", "<p>姓名：" + p.name + "</p><p>出生日期：" + p.birth
                    + "</p><p>学校：" + p.school + " " + p.grade + p.clazz + "</p><p>检查次数：" + p.records.size() + "</p>");
        });
        a.put("hjsg_my_inspect", req -> {
            Pupil p = pupil(req);
            if (p.records.isEmpty()) {
                return null;
            }
            StringBuilder rows = new StringBuilder("<table><tr><th>日期</th><th>左眼</th><th>右眼</th></tr>");
            for (Record r : sorted(p)) {
                rows.append("<tr><td>").append(r.date).append("</td><td>").append(r.eyeL)
                        .append("</td><td>").append(r.eyeR).append("</td></tr>");
            }
            return page("inspect/" + p.id, p.name + "的检查记录", rows + "</table>");
        });
    }

    /** the certified caller's pupil (998 when not certified) */
    static Pupil pupil(Req req) throws ApiError {
        return home(req).pupilOf.get(req.pupil().id);
    }

    static List<Record> sorted(Pupil p) {
        List<Record> list = new ArrayList<>(p.records);
        list.sort(Comparator.comparing(r -> r.date));
        return list;
    }

    static String answerName(JsonObject question, String aid) {
        for (JsonElement e : question.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("aid").getAsString().equals(aid)) {
                return e.getAsJsonObject().get("answerName").getAsString();
            }
        }
        return null;
    }

    static Map<String, JsonElement> schools(Req req) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : home(req).seed.getAsJsonObject("schools").entrySet()) {
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    static Map<String, JsonElement> grades(Req req) throws ApiError {
        JsonElement school = schools(req).get(req.field("school"));
        if (school == null) {
            throw new ApiError("0", "没有该学校");
        }
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : school.getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    static JsonArray classes(Req req) throws ApiError {
        JsonElement grade = grades(req).get(req.field("grade"));
        if (grade == null) {
            throw new ApiError("0", "没有该年级");
        }
        return grade.getAsJsonArray();
    }

    static List<Map<String, String>> news(Req req, String kind) {
        JsonArray titles = home(req).seed.getAsJsonArray(kind);
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            positions.add(i);
        }
        List<Map<String, String>> page = new ArrayList<>();
        for (int i : req.page(positions)) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("tltle", titles.get(i).getAsString());
            item.put("newsImg", StubServer.HOST + "img/" + kind + (i + 1) + ".png");
            item.put("newsUrl", WEB + kind + (i + 1));
            page.add(item);
        }
        return page;
    }

    /** serves html at /page/<path> and answers its address */
    static String page(String path, String title, String body) {
        StubServer.pages.put("/page/" + path, "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
        return WEB + path;
    }
}
