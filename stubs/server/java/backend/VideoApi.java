/*
 * Part of the backend stand-in (see Backend): the videos — a chapter section's lectures with their
 * notes (getcatipart), the play count and the finished flag of a lecture, the video of a question's
 * lecture, the favorite videos, and the review class's videos and lives with their play counts and
 * finished flags.
 * Tables: "ppts" (one per lecture: pptId, courseId, catId = the lecture's catId in "chapters",
 * pptName, pvideoID, lectureNotes), "reviewPpts" (the review class's videos of a course: pptId,
 * courseId, pptName, pptTime in minutes, pvideoID), "reviewLives" (courseId, liveId: the lives of
 * HOME's "lives" table shown in a course's review class).
 * Writes into the "userCourses" row (COURSE) of the enrolment: "finishedCatIds" and
 * "finishedReviewPpts" (which the course card and learning progress count), "pptPlayTimes" and
 * "reviewPlayTimes" (per catId / pptId); and "favoriteVideos" rows {umcId, pptId, userId, courseId}
 * (read by the favorites list and the course card).
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class VideoApi {
    private VideoApi() {
    }

    static void register(Backend b) {
        // getcatipart/{umcId}/{section catId}/{courseId}: the lectures of the section
        b.route("getcatipart", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null || !s(umc, "courseId").equals(r.arg(2))) {
                return Backend.fail("课程不存在");
            }
            JsonObject section = b.find("chapters", "catId", r.arg(1));
            JsonArray rows = new JsonArray();
            for (JsonObject cat : b.where("chapters", "fartherCatId", r.arg(1))) {
                if (cat.get("level").getAsInt() != 3 || !s(cat, "courseId").equals(s(umc, "courseId"))) {
                    continue;
                }
                JsonObject ppt = b.find("ppts", "catId", s(cat, "catId"));
                int exerNum = 0;
                for (JsonObject q : b.where("questions", "pptCatId", s(cat, "catId"))) {
                    exerNum += s(q, "courseId").equals(s(umc, "courseId")) ? 1 : 0;
                }
                String pptId = ppt == null ? "" : s(ppt, "pptId");
                rows.add(Backend.obj("catId", s(cat, "catId"), "catName", s(cat, "catName"), "pptId", pptId,
                        "pvideoID", ppt == null ? "" : s(ppt, "pvideoID"), "prName", ppt == null ? s(cat, "catName") : s(ppt, "pptName"),
                        "exerSortType", section != null && section.has("exerSortType") ? section.get("exerSortType").getAsInt() : 1,
                        "exerNum", exerNum, "playTimes", String.valueOf(count(umc, "pptPlayTimes", s(cat, "catId"))),
                        "myCollectionId", favorite(b, umc, pptId) == null ? "0" : pptId,
                        "lectureNotes", ppt == null ? "" : s(ppt, "lectureNotes")));
            }
            return Backend.ok("成功", rows);
        });
        // setpptfinishflag/{crId}/{umcId}/{catId}[?IsStart=1]: IsStart counts a play, otherwise the
        // lecture is marked watched
        b.route("setpptfinishflag", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(1));
            JsonObject lecture = lecture(b, umc, r.arg(2));
            if (umc == null || lecture == null) {
                return Backend.fail(umc == null ? "课程不存在" : "找不到该视频");
            }
            if ("1".equals(r.param("IsStart"))) {
                add(umc, "pptPlayTimes", r.arg(2));
            } else {
                mark(umc, "finishedCatIds", r.arg(2));
            }
            return Backend.ok("成功", "1");
        });
        // getpptfilepath/{pptId}: the video of a lecture; results null when there is no such lecture
        b.route("getpptfilepath", r -> {
            JsonObject ppt = b.find("ppts", "pptId", r.arg(0));
            return Backend.ok("成功", ppt == null ? null : Backend.obj("pvideoID", s(ppt, "pvideoID")));
        });
        // addordelmycollectionppt/{umcId}/{pptId}: "1" added to the favorites, "0" removed, "-1" no such video
        b.route("addordelmycollectionppt", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            JsonObject ppt = b.find("ppts", "pptId", r.arg(1));
            if (ppt == null || !s(ppt, "courseId").equals(s(umc, "courseId"))) {
                return Backend.ok("找不到该视频", "-1");
            }
            JsonObject row = favorite(b, umc, r.arg(1));
            if (row != null) {
                b.table("favoriteVideos").remove(row);
                return Backend.ok("取消收藏成功", "0");
            }
            b.table("favoriteVideos").add(Backend.obj("umcId", s(umc, "umcId"), "pptId", r.arg(1),
                    "userId", s(umc, "userId"), "courseId", s(umc, "courseId")));
            return Backend.ok("收藏成功", "1");
        });
        // getreviewpptlist/{umcrId}: the review class's videos of the enrolment's course
        b.route("getreviewpptlist", r -> {
            JsonObject umc = b.find("userCourses", "umcrId", r.arg(0));
            if (umc == null) {
                return Backend.fail("复习记录不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject ppt : b.where("reviewPpts", "courseId", s(umc, "courseId"))) {
                rows.add(Backend.obj("pptId", s(ppt, "pptId"), "pptName", s(ppt, "pptName"), "pptTime", ppt.get("pptTime").getAsInt(),
                        "pvideoID", s(ppt, "pvideoID"), "playTimes", String.valueOf(count(umc, "reviewPlayTimes", s(ppt, "pptId")))));
            }
            return Backend.ok("成功", rows);
        });
        // getreviewLivelist/{umcrId}: the lives of the review class, isLook 1 when the student may watch
        b.route("getreviewLivelist", r -> {
            JsonObject umc = b.find("userCourses", "umcrId", r.arg(0));
            if (umc == null) {
                return Backend.fail("复习记录不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject link : b.where("reviewLives", "courseId", s(umc, "courseId"))) {
                JsonObject live = b.find("lives", "id", s(link, "liveId"));
                if (live == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "channelId", "title", "teacherName", "introduce", "roomId", "startDate",
                        "liveStatus", "liveScene", "isOnline", "isBackLive", "videoId", "replayId"}) {
                    row.add(key, live.has(key) ? live.get(key) : new JsonPrimitive(""));
                }
                JsonArray viewers = live.getAsJsonArray("viewers");
                row.addProperty("isLook", viewers == null || viewers.size() == 0 || viewers.contains(new JsonPrimitive(s(umc, "userId"))) ? 1 : 0);
                rows.add(row);
            }
            return Backend.ok("成功", rows);
        });
        // setreviewpptfinishflag/{umcrId}/{pptId}[?IsStart=1]: IsStart counts a play, otherwise the
        // review video is marked watched
        b.route("setreviewpptfinishflag", r -> {
            JsonObject umc = b.find("userCourses", "umcrId", r.arg(0));
            JsonObject ppt = b.find("reviewPpts", "pptId", r.arg(1));
            if (umc == null || ppt == null || !s(ppt, "courseId").equals(s(umc, "courseId"))) {
                return Backend.fail(umc == null ? "复习记录不存在" : "找不到该视频");
            }
            if ("1".equals(r.param("IsStart"))) {
                add(umc, "reviewPlayTimes", r.arg(1));
            } else {
                mark(umc, "finishedReviewPpts", r.arg(1));
            }
            return Backend.ok("成功", "1");
        });
    }

    /** The lecture (level 3) of the enrolment's course with the catId, or null. */
    private static JsonObject lecture(Backend b, JsonObject umc, String catId) {
        JsonObject cat = b.find("chapters", "catId", catId);
        return umc == null || cat == null || cat.get("level").getAsInt() != 3 || !s(cat, "courseId").equals(s(umc, "courseId")) ? null : cat;
    }

    private static JsonObject favorite(Backend b, JsonObject umc, String pptId) {
        return b.find("favoriteVideos", "umcId", s(umc, "umcId"), "pptId", pptId);
    }

    /** Adds the id to the enrolment's id list of the key. */
    private static void mark(JsonObject umc, String key, String id) {
        if (!umc.has(key)) {
            umc.add(key, new JsonArray());
        }
        JsonArray ids = umc.getAsJsonArray(key);
        JsonPrimitive value = new JsonPrimitive(id);
        if (!ids.contains(value)) {
            ids.add(value);
        }
    }

    private static int count(JsonObject umc, String key, String id) {
        JsonElement n = umc.has(key) ? umc.getAsJsonObject(key).get(id) : null;
        return n == null ? 0 : n.getAsInt();
    }

    private static void add(JsonObject umc, String key, String id) {
        if (!umc.has(key)) {
            umc.add(key, new JsonObject());
        }
        umc.getAsJsonObject(key).addProperty(id, count(umc, key, id) + 1);
    }
}
