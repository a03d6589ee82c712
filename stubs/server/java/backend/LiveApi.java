/*
 * Part of the backend stand-in (see Backend): the live lists of the live tab and the home's live list
 * (getUserlivenewlist: tabs, keyword, status, charge and date filters, pages), the calendar of my lives
 * (getUserlivelist) and the live search (getUserliveinfoSearch).
 * Built on the "lives" table (rows of the HOME area). A user may watch a live when its "viewers" list
 * is empty or names the user; "my lives" (isOpen "0", the calendar, the search) are the lives of the
 * user's agency that the user may watch, none for a trial account (isTry "1").
 * Filter codes: liveStatus 0 not started, 1 live, 2 ended with the replay not ready, 3 replay ready;
 * chargeStatus is the row's own code (0 free, 1 paid, 2 members). Dates are "y-M-d", both ends kept.
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

final class LiveApi {
    static final int PAGE_SIZE = 10;

    private LiveApi() {
    }

    static void register(Backend b) {
        // getUserlivenewlist/{userid}/{page}?isOpen&isTry&keywords&liveStatus&chargeStatus&startTime&endTime
        b.route("getUserlivenewlist", r -> {
            JsonObject user = b.find("users", "userId", r.arg(0));
            if (user == null) {
                // no status: the app treats it as a session that is no longer valid
                return Backend.obj("message", "登录已失效，请重新登录");
            }
            int page;
            int start;
            int end;
            try {
                page = Integer.parseInt(r.arg(1));
                start = day(r.param("startTime"), 0);
                end = day(r.param("endTime"), 99999999);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return Backend.obj("status", 0, "message", "参数错误");
            }
            boolean mine = "0".equals(r.param("isOpen"));
            if (mine && "1".equals(r.param("isTry"))) {
                return Backend.obj("status", 1, "message", "成功", "data", Backend.obj("live", new ArrayList<>()));
            }
            String keywords = r.param("keywords");
            String liveStatus = r.param("liveStatus");
            String chargeStatus = r.param("chargeStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : lives(b, user)) {
                if ((mine && !mayWatch(row, r.arg(0)))
                        || (!keywords.isEmpty() && !(s(row, "title") + "\n" + s(row, "teacherName") + "\n" + s(row, "introduce")).contains(keywords))
                        || (!liveStatus.isEmpty() && !liveStatus.contains(statusCode(row)))
                        || (!chargeStatus.isEmpty() && !chargeStatus.contains(s(row, "chargeStatus")))
                        || day(s(row, "startDate"), 0) < start || day(s(row, "startDate"), 0) > end) {
                    continue;
                }
                rows.add(row);
            }
            rows.sort((x, y) -> s(y, "startDate").compareTo(s(x, "startDate")));
            List<JsonObject> live = new ArrayList<>();
            for (JsonObject row : Backend.page(rows, page, PAGE_SIZE)) {
                live.add(item(row, r.arg(0)));
            }
            return Backend.obj("status", 1, "message", "成功", "data", Backend.obj("live", live));
        });
        // getUserlivelist/{userId}?startTime&endTime: my lives in the range and the days they fall on
        b.route("getUserlivelist", r -> {
            JsonObject user = b.find("users", "userId", r.arg(0));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            int start;
            int end;
            try {
                start = day(r.param("startTime"), 0);
                end = day(r.param("endTime"), 99999999);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return Backend.fail("时间格式错误");
            }
            List<JsonObject> liveList = new ArrayList<>();
            TreeSet<Integer> dayList = new TreeSet<>();
            for (JsonObject row : lives(b, user)) {
                int d = day(s(row, "startDate"), 0);
                if (mayWatch(row, r.arg(0)) && d >= start && d <= end) {
                    liveList.add(item(row, r.arg(0)));
                    dayList.add(d % 100);
                }
            }
            liveList.sort((x, y) -> s(x, "startDate").compareTo(s(y, "startDate")));
            return Backend.ok("成功", Backend.obj("dayList", dayList, "liveList", liveList));
        });
        // getUserliveinfoSearch/{userId}/{type}?keywords: type 1 course name, 2 product name, 3 title
        b.route("getUserliveinfoSearch", r -> {
            JsonObject user = b.find("users", "userId", r.arg(0));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            String field;
            switch (r.arg(1)) {
                case "1":
                    field = "courseName";
                    break;
                case "2":
                    field = "productName";
                    break;
                case "3":
                    field = "title";
                    break;
                default:
                    return Backend.fail("搜索类型错误");
            }
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject row : lives(b, user)) {
                if (mayWatch(row, r.arg(0)) && s(row, field).contains(r.param("keywords").trim())) {
                    results.add(item(row, r.arg(0)));
                }
            }
            return Backend.ok("成功", results);
        });
    }

    /** The lives of the user's agency. */
    private static List<JsonObject> lives(Backend b, JsonObject user) {
        return b.where("lives", "agencyId", s(user, "agencyId"));
    }

    private static boolean mayWatch(JsonObject row, String userId) {
        if (!row.has("viewers") || row.getAsJsonArray("viewers").size() == 0) {
            return true;
        }
        for (JsonElement viewer : row.getAsJsonArray("viewers")) {
            if (viewer.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The live-status filter code of a row: an ended live is 3 once its replay is ready, else 2. */
    private static String statusCode(JsonObject row) {
        int status = row.get("liveStatus").getAsInt();
        if (status == 2 && row.get("isBackLive").getAsInt() != 2 && !s(row, "videoId").isEmpty()) {
            return "3";
        }
        return String.valueOf(status);
    }

    /** A row as the app gets it: without the viewer list, with isLook for this user. */
    private static JsonObject item(JsonObject row, String userId) {
        JsonObject item = row.deepCopy();
        item.remove("viewers");
        item.addProperty("isLook", mayWatch(row, userId) ? 1 : 0);
        return item;
    }

    /** "y-M-d" (optionally followed by a time) as the number yyyymmdd; empty text gives the default. */
    private static int day(String text, int empty) {
        if (text.trim().isEmpty()) {
            return empty;
        }
        String[] parts = text.trim().split(" ")[0].split("-");
        return Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
    }
}
