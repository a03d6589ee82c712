/*
 * Part of the backend stand-in (see Backend): the main screen and the home tab — the footer menu,
 * the watermark settings, the "course is online" notices, the home page (its live, teacher and
 * news modules are built from the "lives", "teachers" and "news" tables), the teacher and news
 * lists, a teacher's profile, the course categories and the live-room visit record.
 * getMoreTeacher/getMoreNews: the app sends a home module's seq in the segment the path calls
 * pageSize ("0" from the menu = the whole table of the agency); the pages hold PAGE_SIZE rows.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    static final int PAGE_SIZE = 10;
    /** The host the list endpoints put before a teacher's picture path (the profile sends the path). */
    static final String MEDIA = "http://media.example/";

    private HomeApi() {
    }

    static void register(Backend b) {
        b.route("getFootMenuDate", r -> {
            List<JsonObject> rows = b.where("footMenu", "agencyId", r.arg(0));
            if (rows.isEmpty()) {
                return Backend.obj("status", 0, "message", "暂无底部菜单");
            }
            rows.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
            return Backend.obj("status", 1, "message", "成功", "data", rows);
        });
        b.route("getwatermarknew", r -> {
            JsonObject row = b.find("watermarks", "agencyId", r.arg(0));
            return row == null ? Backend.fail("机构不存在") : Backend.ok("成功", row);
        });
        b.route("getusercourse", r -> {
            List<JsonObject> unread = new ArrayList<>();
            for (JsonObject row : b.where("courseOnline", "userId", r.arg(0))) {
                if (!row.get("read").getAsBoolean()) {
                    unread.add(row);
                }
            }
            return Backend.ok("成功", unread);
        });
        // updateusercourse/{ucId}: one notice read; updateusercourse/0?UserId=: all of the user's
        b.route("updateusercourse", r -> {
            List<JsonObject> rows = "0".equals(r.arg(0)) && !r.param("UserId").isEmpty()
                    ? b.where("courseOnline", "userId", r.param("UserId"))
                    : b.where("courseOnline", "ucid", r.arg(0));
            if (rows.isEmpty()) {
                return Backend.fail("消息不存在");
            }
            for (JsonObject row : rows) {
                row.addProperty("read", true);
            }
            return Backend.ok("成功", String.valueOf(rows.size()));
        });
        b.route("getHomePageData", r -> {
            if (b.find("users", "userId", r.arg(1)) == null) {
                // no status: the app treats it as a session that is no longer valid
                return Backend.obj("message", "登录已失效，请重新登录");
            }
            List<JsonObject> modules = b.where("home", "agencyId", r.arg(0));
            if (modules.isEmpty()) {
                return Backend.obj("status", 0, "message", "机构不存在");
            }
            JsonArray results = new JsonArray();
            for (JsonObject module : modules) {
                JsonObject out = module.deepCopy();
                out.remove("ids");
                if (module.has("ids")) {
                    JsonArray showData = new JsonArray();
                    for (JsonObject row : rows(b, module)) {
                        showData.add(showData(module.get("type").getAsString(), row, r.arg(1)));
                    }
                    out.add("showData", showData);
                }
                results.add(out);
            }
            return Backend.obj("status", 1, "message", "成功", "results", results);
        });
        b.route("getMoreTeacher", r -> morePage(b, r, "teacher", "teachers"));
        b.route("getMoreNews", r -> morePage(b, r, "news", "news"));
        b.route("getteacherinfo", r -> {
            JsonObject teacher = b.find("teachers", "teacherId", r.arg(0));
            if (teacher == null) {
                return Backend.fail("教师不存在");
            }
            JsonArray results = new JsonArray();
            JsonArray courses = teacher.has("courses") ? teacher.getAsJsonArray("courses") : new JsonArray();
            for (JsonElement course : courses) {
                JsonObject row = course.getAsJsonObject().deepCopy();
                for (String key : new String[]{"tchName", "degree", "achievement", "pic1"}) {
                    row.add(key, teacher.get(key));
                }
                results.add(row);
            }
            if (results.size() == 0) {
                // a teacher without courses: one row with the profile only
                results.add(Backend.obj("tchName", teacher.get("tchName").getAsString(), "degree", teacher.get("degree").getAsString(),
                        "achievement", teacher.get("achievement").getAsString(), "pic1", teacher.get("pic1").getAsString()));
            }
            return Backend.ok("成功", results);
        });
        b.route("getAgencyType", r -> {
            List<JsonObject> types = b.where("courseTypes", "agencyId", r.arg(0));
            return types.isEmpty() ? Backend.obj("status", 0, "message", "暂无课程分类")
                    : Backend.obj("status", 1, "message", "成功", "data", types);
        });
        b.route("getAgencyLable", r -> {
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject row : b.where("courseLabels", "typeId", r.arg(1))) {
                if (row.get("agencyId").getAsString().equals(r.arg(0))) {
                    labels.add(row);
                }
            }
            return Backend.obj("status", 1, "message", "成功", "data", labels);
        });
        // AddUserLiveRecord?chanelid&umcid&liveId: the visit of a live room
        b.route("AddUserLiveRecord", r -> {
            JsonObject live = b.find("lives", "id", r.param("liveId"));
            if (live == null || !live.get("channelId").getAsString().equals(r.param("chanelid"))) {
                return Backend.fail("直播不存在");
            }
            b.table("liveRecords").add(Backend.obj("liveId", r.param("liveId"), "channelId", r.param("chanelid"),
                    "umcId", r.param("umcid"), "time", System.currentTimeMillis()));
            return Backend.ok("成功", "1");
        });
    }

    /** The rows a home module lists (its ids, in their order) from the module type's table. */
    private static List<JsonObject> rows(Backend b, JsonObject module) {
        String table = table(module.get("type").getAsString());
        String key = "teacher".equals(module.get("type").getAsString()) ? "teacherId" : "id";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : module.getAsJsonArray("ids")) {
            JsonObject row = b.find(table, key, id.getAsString());
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String table(String type) {
        switch (type) {
            case "live":
                return "lives";
            case "teacher":
                return "teachers";
            default:
                return "news";
        }
    }

    /** One ShowData item of the home page for a table row. */
    private static JsonObject showData(String type, JsonObject row, String userId) {
        JsonObject item = row.deepCopy();
        if ("live".equals(type)) {
            JsonArray viewers = row.getAsJsonArray("viewers");
            boolean look = viewers.size() == 0 || viewers.toString().contains("\"" + userId + "\"");
            item.remove("viewers");
            item.addProperty("isLook", look ? 1 : 0);
        } else if ("teacher".equals(type)) {
            item.remove("courses");
            item.addProperty("pic1", MEDIA + row.get("pic1").getAsString());
            JsonArray courses = row.has("courses") ? row.getAsJsonArray("courses") : new JsonArray();
            item.addProperty("courseName", courses.size() == 0 ? "" : courses.get(0).getAsJsonObject().get("courseName").getAsString());
        }
        return item;
    }

    /** getMoreTeacher / getMoreNews: {agencyId}/{seq}/{page}, status-style answer. */
    private static Object morePage(Backend b, Backend.Request r, String type, String table) {
        List<JsonObject> all;
        if ("0".equals(r.arg(1))) {
            all = b.where(table, "agencyId", r.arg(0));
            if ("news".equals(type)) {
                all.sort((x, y) -> y.get("createDate").getAsString().compareTo(x.get("createDate").getAsString()));
            }
        } else {
            JsonObject module = null;
            for (JsonObject m : b.where("home", "agencyId", r.arg(0))) {
                if (m.get("seq").getAsString().equals(r.arg(1)) && type.equals(m.get("type").getAsString())) {
                    module = m;
                }
            }
            if (module == null) {
                return Backend.obj("status", 0, "message", "模块不存在");
            }
            all = rows(b, module);
        }
        int page;
        try {
            page = Integer.parseInt(r.arg(2));
        } catch (NumberFormatException e) {
            return Backend.obj("status", 0, "message", "页码错误");
        }
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject row : Backend.page(all, page, PAGE_SIZE)) {
            JsonObject item = row.deepCopy();
            if ("teacher".equals(type)) {
                item.remove("courses");
                item.addProperty("pic1", MEDIA + row.get("pic1").getAsString());
            }
            data.add(item);
        }
        return Backend.obj("status", 1, "message", "成功", "data", data);
    }
}
