/*
 * Part of the backend stand-in (see Backend): the wrong book and the favorites of a course — the
 * wrong questions to redo and their removal, the favorite questions and videos and the removal of
 * a favorite question. (The course picker of these screens, getcostommajor, is in CourseApi; the
 * removal of a favorite video, addordelmycollectionppt, in VideoApi.)
 * Tables: "wrongBook" (wrongId, userId, courseId, exerId; PracticeApi adds the wrong answers of a
 * hand-in), "favoriteExercises" (userId, courseId, exerId; also toggled by editmycollectionexer in
 * PracticeApi), "favoriteVideos" (umcId, pptId, userId, courseId; toggled by
 * addordelmycollectionppt in VideoApi).
 * Read from the other areas' tables: "users", "userCourses", "courses", "questions" (PRACTICE) and
 * "ppts" (VIDEO).
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class WrongApi {
    /** The host of the video covers in the favorites list. */
    static final String COVERS = "http://images.example/ppt/";

    private WrongApi() {
    }

    static void register(Backend b) {
        // gennewwrongrecall/{userId}/{courseId}: the student's wrong questions of the course
        b.route("gennewwrongrecall", r -> {
            if (b.find("users", "userId", r.arg(0)) == null) {
                return Backend.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject w : rowsOf(b, "wrongBook", r.arg(0), r.arg(1), "wrongId")) {
                JsonObject q = b.find("questions", "exerId", s(w, "exerId"));
                if (q != null) {
                    JsonObject row = PracticeApi.question(b, Backend.obj("userId", r.arg(0)), q, null);
                    row.addProperty("wrongId", s(w, "wrongId"));
                    row.addProperty("prName", "错题本");
                    rows.add(row);
                }
            }
            return Backend.ok("成功", rows);
        });
        // delnewwrongexer/{wrongId}: takes the question out of the wrong book
        b.route("delnewwrongexer", r -> {
            JsonObject w = b.find("wrongBook", "wrongId", r.arg(0));
            if (w == null) {
                return Backend.fail("该错题不存在");
            }
            b.table("wrongBook").remove(w);
            return Backend.ok("删除成功", "1");
        });
        // getmycollectionpracnewlist/{userId}/{courseId}: the student's favorite questions of the course
        b.route("getmycollectionpracnewlist", r -> {
            if (b.find("users", "userId", r.arg(0)) == null) {
                return Backend.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject f : rowsOf(b, "favoriteExercises", r.arg(0), r.arg(1), "exerId")) {
                JsonObject q = b.find("questions", "exerId", s(f, "exerId"));
                if (q != null) {
                    JsonObject row = PracticeApi.question(b, Backend.obj("userId", r.arg(0)), q, null);
                    row.addProperty("prName", "收藏夹");
                    rows.add(row);
                }
            }
            return Backend.ok("成功", rows);
        });
        // getmycollectionpptnewlist/{userId}/{courseId}: the student's favorite videos of the course
        b.route("getmycollectionpptnewlist", r -> {
            if (b.find("users", "userId", r.arg(0)) == null) {
                return Backend.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject f : rowsOf(b, "favoriteVideos", r.arg(0), r.arg(1), "pptId")) {
                JsonObject ppt = b.find("ppts", "pptId", s(f, "pptId"));
                if (ppt != null) {
                    rows.add(Backend.obj("umcId", s(f, "umcId"), "pptId", s(ppt, "pptId"), "pvideoID", s(ppt, "pvideoID"),
                            "pptName", s(ppt, "pptName"), "picFileName1", COVERS + s(ppt, "pptId") + ".png"));
                }
            }
            return Backend.ok("成功", rows);
        });
        // editmycollectionexernew/{courseId}/{exerId}/{userId}: "0" taken out of the favorites, "1"
        // added, "-1" no such question in the course
        b.route("editmycollectionexernew", r -> {
            if (b.find("users", "userId", r.arg(2)) == null) {
                return Backend.fail("用户不存在");
            }
            JsonObject q = b.find("questions", "exerId", r.arg(1));
            if (q == null || !s(q, "courseId").equals(r.arg(0))) {
                return Backend.ok("找不到该练习", "-1");
            }
            JsonObject fav = PracticeApi.favorite(b, r.arg(2), r.arg(1));
            if (fav != null) {
                b.table("favoriteExercises").remove(fav);
                return Backend.ok("取消收藏成功", "0");
            }
            b.table("favoriteExercises").add(Backend.obj("userId", r.arg(2), "courseId", r.arg(0), "exerId", r.arg(1)));
            return Backend.ok("收藏成功", "1");
        });
    }

    /** The rows of a table for the student and course, in the order of the numeric field. */
    private static List<JsonObject> rowsOf(Backend b, String table, String userId, String courseId, String order) {
        List<JsonObject> rows = b.where(table, "userId", userId);
        rows.removeIf(row -> !s(row, "courseId").equals(courseId));
        rows.sort(Comparator.comparingInt(row -> Integer.parseInt(s(row, order))));
        return rows;
    }
}
