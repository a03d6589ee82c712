/*
 * Part of the backend stand-in (see Backend): the "Me" tab's modules, the user's profile and
 * avatar, the agency's contact information, and the notices with their attachments.
 * Tables: "mine" (agencyId, place — "head" for the 4-column header, "menu" for the list —, sort,
 * group — menu rows of one group share a card —, name, imgUrl, jumpType, jumpUrl, noticeNum),
 * "system" (agencyId, contactInfo, weibo, webSite, weChat), "notices" (one row per recipient:
 * unId, noticeId, userId, title, content, createTime, materialFiles [{name, url under the
 * courseware host}], read). Reads "users", "courses", "courseOnline" (HOME: course notices, listed
 * with noticeId and unId "0") and "questionsQa" (Q&A: unread answers).
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MeApi {
    private MeApi() {
    }

    static void register(Backend b) {
        // mine/head/{agencyId}: the header modules
        b.route("mine/head", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : modules(b, r.arg(0), "head")) {
                rows.add(Backend.obj("name", s(m, "name"), "imgUrl", s(m, "imgUrl"), "noticeNum", m.get("noticeNum").getAsInt(),
                        "jumpType", s(m, "jumpType"), "jumpUrl", s(m, "jumpUrl")));
            }
            return Backend.ok("成功", rows);
        });
        // mine/{agencyId}: the menu rows; prosition places a row in its card: "0" alone, "1" first,
        // "2" inside, "3" last
        b.route("mine", r -> {
            List<JsonObject> menu = modules(b, r.arg(0), "menu");
            JsonArray rows = new JsonArray();
            for (int i = 0; i < menu.size(); i++) {
                JsonObject m = menu.get(i);
                boolean first = i == 0 || !s(menu.get(i - 1), "group").equals(s(m, "group"));
                boolean last = i == menu.size() - 1 || !s(menu.get(i + 1), "group").equals(s(m, "group"));
                String prosition = first && last ? "0" : first ? "1" : last ? "3" : "2";
                rows.add(Backend.obj("name", s(m, "name"), "imgUrl", s(m, "imgUrl"), "prosition", prosition,
                        "jumpType", s(m, "jumpType"), "jumpUrl", s(m, "jumpUrl")));
            }
            return Backend.ok("成功", rows);
        });
        // userinfo/{userId}: the profile, sex as the screens show it, and the unread counts
        b.route("userinfo", r -> {
            JsonObject user = b.find("users", "userId", r.arg(0));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            int unreadNotices = 0;
            for (JsonObject n : b.where("notices", "userId", r.arg(0))) {
                unreadNotices += n.get("read").getAsBoolean() ? 0 : 1;
            }
            int unreadAnswers = 0;
            for (JsonObject q : b.where("questionsQa", "userId", r.arg(0))) {
                unreadAnswers += q.get("read").getAsBoolean() ? 0 : 1;
            }
            String sex = "1".equals(s(user, "sex")) ? "男" : "2".equals(s(user, "sex")) ? "女" : "";
            return Backend.ok("成功", Backend.obj("nickName", s(user, "nickName"), "province", s(user, "province"),
                    "city", s(user, "city"), "pic", s(user, "pic"), "mobile", s(user, "mobile"), "sex", sex,
                    "agencyId", s(user, "agencyId"), "unReadNoticeCount", unreadNotices, "unReadQCount", unreadAnswers));
        });
        // modifyuserinfo?userId&nickName&sex&province&city: "1" saved
        b.route("modifyuserinfo", r -> {
            JsonObject user = b.find("users", "userId", r.param("userId"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (r.param("nickName").trim().isEmpty()) {
                return Backend.ok("昵称不能为空", "0");
            }
            user.addProperty("nickName", r.param("nickName").trim());
            user.addProperty("sex", "男".equals(r.param("sex")) ? "1" : "女".equals(r.param("sex")) ? "2" : "");
            user.addProperty("province", r.param("province"));
            user.addProperty("city", r.param("city"));
            return Backend.ok("保存成功", "1");
        });
        // saveuserheaderpic/{filename}/{userId}: the picture under Upload/APPIMG/ becomes the avatar
        b.route("saveuserheaderpic", r -> {
            JsonObject user = b.find("users", "userId", r.arg(1));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (!r.arg(0).matches("[\\w-]+\\.(jpg|jpeg|png|gif)")) {
                return Backend.fail("图片格式不正确");
            }
            user.addProperty("pic", r.arg(0));
            return Backend.ok("头像修改成功", "1");
        });
        // getsysteminfo?agencyId: the agency's contact information (empty where none is kept)
        b.route("getsysteminfo", r -> {
            JsonObject system = b.find("system", "agencyId", r.param("agencyId"));
            if (system == null) {
                system = new JsonObject();
            }
            return Backend.ok("成功", Backend.obj("contactInfo", s(system, "contactInfo"), "weibo", s(system, "weibo"),
                    "webSite", s(system, "webSite"), "weChat", s(system, "weChat")));
        });
        // getnotifylistnew/{userId}: the user's notices and course notices, newest first
        b.route("getnotifylistnew", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : b.where("notices", "userId", r.arg(0))) {
                rows.add(Backend.obj("noticeId", s(n, "noticeId"), "unId", s(n, "unId"), "title", s(n, "title"),
                        "courseName", "", "content", s(n, "content"), "createTime", s(n, "createTime"), "read", n.get("read")));
            }
            for (JsonObject c : b.where("courseOnline", "userId", r.arg(0))) {
                JsonObject course = b.find("courses", "courseId", s(c, "courseId"));
                rows.add(Backend.obj("noticeId", "0", "unId", "0", "title", c.get("ctype").getAsInt() == 1 ? "课程上线" : "串讲上线",
                        "courseName", course == null ? "" : s(course, "courseName"), "content", s(c, "content"),
                        "createTime", s(c, "createTime"), "read", c.get("read")));
            }
            rows.sort(Comparator.comparing((JsonObject n) -> s(n, "createTime")).reversed());
            return Backend.ok("成功", rows);
        });
        // getnotifyshow/{noticeId}?UNID&userId: the attachments; the notice is read from now on
        b.route("getnotifyshow", r -> {
            JsonArray files = new JsonArray();
            if (!"0".equals(r.param("UNID"))) {
                JsonObject n = b.find("notices", "unId", r.param("UNID"));
                if (n == null || !s(n, "noticeId").equals(r.arg(0)) || !s(n, "userId").equals(r.param("userId"))) {
                    return Backend.fail("通知不存在");
                }
                n.addProperty("read", true);
                for (JsonElement f : n.getAsJsonArray("materialFiles")) {
                    files.add(Backend.obj("name", s(f.getAsJsonObject(), "name"), "url", s(f.getAsJsonObject(), "url")));
                }
            }
            return Backend.ok("成功", Backend.obj("materialFiles", files));
        });
    }

    /** The agency's modules of one place, in their order. */
    private static List<JsonObject> modules(Backend b, String agencyId, String place) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : b.where("mine", "agencyId", agencyId)) {
            if (place.equals(s(m, "place"))) {
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparingInt(m -> m.get("sort").getAsInt()));
        return rows;
    }
}
