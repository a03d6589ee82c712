/*
 * Part of the backend stand-in (see Backend): the course tab and the course resources — a student's
 * courses (the cards, the picker and its search), the signing check of a course order, the course
 * introduction, learning progress, course materials, the chapter tree, the practice summaries and the
 * last watched video (getCache/postCache).
 * Tables: "courses" (the catalogue), "userCourses" (one row per student and course: umcId, expiry,
 * agreement check, class types, practice entries, finished lectures, the video cache), "chapters"
 * (one tree per course: level 1 chapter, 2 section, 3 lecture).
 * Read from the other areas' tables: "teachers" (teacherId, tchName, pic1, academy, achievement),
 * "questions" (exerId, catId, courseId, reviewGroupId, rightKey), "practiceRecords" (umcId, exerId,
 * isRight or userKey, position, time), "papers" (simId, courseId, practiceType), "examRecords"
 * (umcId, simId, submitted, score), "reviewPpts" (pptId, courseId), "wrongBook", "favoriteExercises"
 * and "favoriteVideos" (userId, courseId); the fields that VIDEO writes into a "userCourses" row:
 * "finishedCatIds", "finishedReviewPpts"; and its "downCatIds" (downloaded lectures) when seeded.
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CourseApi {
    /** The host of the practice and video pictures on the cards. */
    static final String IMAGES = "http://images.example/course/";

    private CourseApi() {
    }

    static void register(Backend b) {
        b.route("getactivemajorcoursenew", r -> Backend.ok("成功", courseList(b, r.arg(0), "")));
        b.route("getactivemajorcoursenewofsearch", r -> Backend.ok("成功", courseList(b, r.arg(0), r.param("keyword"))));
        b.route("getcostommajor", r -> Backend.ok("成功", courseList(b, r.arg(0), r.param("keywords"))));
        b.route("getusercourseinfo", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            // the course last opened: the log-in check (isuserexpired) reports it back
            JsonObject user = b.find("users", "userId", s(umc, "userId"));
            if (user != null) {
                user.addProperty("lastUmcId", s(umc, "umcId"));
                user.addProperty("lastCourseId", s(umc, "courseId"));
            }
            return Backend.ok("成功", s(umc, "umcId"));
        });
        b.route("mall/check/order/agreement", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.param("umcId"));
            if (umc == null) {
                return Backend.fail("订单不存在");
            }
            return Backend.ok("成功", Backend.obj("check", umc.get("check").getAsInt(),
                    "agreementId", s(umc, "agreementId"), "orderId", s(umc, "orderId")));
        });
        b.route("getusercoursepresentation", r -> presentation(b, r.arg(0), r.param("userid")));
        b.route("learningprogress", r -> {
            JsonObject umc = umcOf(b, r.arg(0), r.arg(1));
            if (umc == null) {
                return Backend.fail("您还没有开通该课程");
            }
            JsonArray ppts = new JsonArray();
            for (JsonElement e : umc.getAsJsonArray("classTypes")) {
                JsonObject type = e.getAsJsonObject();
                int[] v = videoStats(b, umc, type);
                ppts.add(Backend.obj("name", s(type, "specialName"), "pptFinishNum", v[0], "pptAmountNum", v[1], "pptFinishRate", rate(v[0], v[1])));
            }
            JsonArray pracs = new JsonArray();
            for (JsonElement e : umc.getAsJsonArray("practices")) {
                JsonObject prac = e.getAsJsonObject();
                Stats st = practiseStats(b, umc, prac.get("practiceType").getAsInt());
                pracs.add(Backend.obj("name", s(prac, "name"), "examFinishNum", st.done, "examAmountNum", st.total,
                        "correctRate", String.valueOf(rate(st.right, st.done)), "averageScore", st.average(),
                        "practiceFinishRate", rate(st.done, st.total)));
            }
            return Backend.ok("成功", Backend.obj("pptList", ppts, "pracList", pracs));
        });
        b.route("getusercoursedata", r -> {
            JsonObject umc = umcOf(b, r.arg(0), r.arg(1));
            JsonObject course = b.find("courses", "courseId", r.arg(1));
            if (umc == null || course == null) {
                return Backend.fail("您还没有开通该课程");
            }
            // the materials of the class types (and the review class) the student has bought
            Set<String> owned = new LinkedHashSet<>();
            for (JsonElement e : umc.getAsJsonArray("classTypes")) {
                owned.add(s(e.getAsJsonObject(), "specialName"));
            }
            if (umc.get("review").getAsBoolean()) {
                owned.add(s(umc, "reviewName"));
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("materials")) {
                if (owned.contains(s(e.getAsJsonObject(), "specialName"))) {
                    rows.add(e.getAsJsonObject().deepCopy());
                }
            }
            return Backend.ok("成功", rows);
        });
        // getcoursechapter/{umcId}?flag: 1 = the video tree (chapter, section, lecture) with the
        // finished lectures, 2 = the practice tree (chapter, section) with the student's progress
        b.route("getcoursechapter", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            boolean practice = "2".equals(r.param("flag"));
            Set<String> finished = strings(umc, "finishedCatIds");
            JsonArray rows = new JsonArray();
            for (JsonObject cat : b.where("chapters", "courseId", s(umc, "courseId"))) {
                int level = cat.get("level").getAsInt();
                if (practice && level == 3) {
                    continue;
                }
                JsonObject row = cat.deepCopy();
                row.remove("courseId");
                if (!row.has("pvideoID")) {
                    row.addProperty("pvideoID", "");
                }
                List<String> cats = level == 1 ? children(b, cat) : Backend.list(s(cat, "catId"));
                Set<String> exers = exercisesOf(b, cats);
                List<JsonObject> recs = records(b, umc, exers);
                row.addProperty("sonCatIdSet", String.join("|", children(b, cat)));
                row.addProperty("pptNum", level == 3 ? 1 : lectures(b, cat).size());
                row.addProperty("isDown", strings(umc, "downCatIds").contains(s(cat, "catId")) ? 1 : 0);
                row.addProperty("exerNum", exers.size());
                row.addProperty("finishExerNum", distinctExers(recs).size());
                int last = -1;
                String time = "";
                for (JsonObject rec : recs) {
                    if (rec.has("position")) {
                        last = Math.max(last, rec.get("position").getAsInt());
                    }
                    if (rec.has("time") && s(rec, "time").compareTo(time) > 0) {
                        time = s(rec, "time");
                    }
                }
                row.addProperty("lastPosition", last);
                row.addProperty("lastPracDatetime", time);
                if (practice) {
                    row.addProperty("passKnowledgeScore", rate(rights(b, recs), distinctExers(recs).size()));
                } else {
                    // the video tree counts the node's lectures that the student has finished
                    int watched = 0;
                    for (String lecture : level == 3 ? Backend.list(s(cat, "catId")) : lectures(b, cat)) {
                        watched += finished.contains(lecture) ? 1 : 0;
                    }
                    row.addProperty("passKnowledgeScore", watched);
                }
                if (!row.has("exerSortType")) {
                    row.addProperty("exerSortType", 1);
                }
                if (!row.has("scoringMethod")) {
                    row.addProperty("scoringMethod", 1);
                }
                rows.add(row);
            }
            return Backend.ok("成功", rows);
        });
        // getPractise?umcId&type: 1 chapter practice, 2 mock exams, 3 review groups, 4 final exams
        b.route("getPractise", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.param("umcId"));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            Stats st = practiseStats(b, umc, Integer.parseInt(r.param("type")));
            return Backend.ok("成功", Backend.obj("correctRate", String.valueOf(rate(st.right, st.done)),
                    "practiceFinishRate", String.valueOf(rate(st.done, st.total)), "averageScore", st.average()));
        });
        b.route("getCache", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.param("umcid"));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            JsonObject cache = umc.has("cache") ? umc.getAsJsonObject("cache") : new JsonObject();
            JsonObject last = cache.has(r.param("umcrid")) ? cache.getAsJsonObject(r.param("umcrid")) : null;
            return Backend.ok("成功", Backend.obj("prname", last == null ? "" : s(last, "prname"), "pvid", last == null ? "" : s(last, "pvid")));
        });
        b.route("postCache", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.param("umcid"));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            if (!umc.has("cache")) {
                umc.add("cache", new JsonObject());
            }
            umc.getAsJsonObject("cache").add(r.param("umcrid"), Backend.obj("pvid", r.param("pvid"), "prname", r.param("prname"),
                    "rvid", r.param("rvid"), "reviewname", r.param("reviewname")));
            return Backend.ok("保存成功", "1");
        });
    }

    // ---- the course list ----

    static List<JsonObject> courseList(Backend b, String userId, String keyword) {
        List<JsonObject> umcs = b.where("userCourses", "userId", userId);
        umcs.sort(Comparator.comparingInt(o -> o.get("orderNo").getAsInt()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject umc : umcs) {
            JsonObject course = b.find("courses", "courseId", s(umc, "courseId"));
            if (course == null || !(s(course, "courseName").contains(keyword) || s(course, "courseNo").contains(keyword))) {
                continue;
            }
            out.add(card(b, umc, course));
        }
        return out;
    }

    /** One CourseListBean.ResultsBean: the course, its class types (umcList) and practice entries (pracList). */
    static JsonObject card(Backend b, JsonObject umc, JsonObject course) {
        String userId = s(umc, "userId");
        String courseId = s(course, "courseId");
        boolean overdue = umc.get("umcOverdue").getAsBoolean();
        JsonArray umcList = new JsonArray();
        int pptNum = 0;
        for (JsonElement e : umc.getAsJsonArray("classTypes")) {
            JsonObject type = e.getAsJsonObject();
            int[] v = videoStats(b, umc, type);
            pptNum += v[1];
            JsonObject item = Backend.obj("umcId", s(umc, "umcId"), "courseId", courseId, "courseName", s(course, "courseName"),
                    "courseNo", s(course, "courseNo"), "dmName", s(course, "dmName"), "specialName", s(type, "specialName"),
                    "cstid", s(type, "cstid"), "type", type.get("type").getAsInt(), "hasLive", type.get("hasLive").getAsInt(),
                    "umcOverdue", overdue || type.get("umcOverdue").getAsBoolean(), "pptTime", s(type, "pptTime"),
                    "pptNum", String.valueOf(v[1]), "pptFinishNum", String.valueOf(v[0]), "pptFinishRate", String.valueOf(rate(v[0], v[1])),
                    "picFileName", s(course, "picFileName"), "productId", s(course, "productId"), "haveCat", type.get("type").getAsInt() == 1);
            images(item, "video" + type.get("type").getAsInt());
            umcList.add(item);
        }
        JsonArray pracList = new JsonArray();
        int exerNum = 0;
        int finishExerNum = 0;
        for (JsonElement e : umc.getAsJsonArray("practices")) {
            JsonObject prac = e.getAsJsonObject();
            int practiceType = prac.get("practiceType").getAsInt();
            Stats st = practiseStats(b, umc, practiceType);
            if (practiceType == 1 || practiceType == 3) {
                exerNum += st.total;
                finishExerNum += st.done;
            }
            JsonObject item = Backend.obj("umcId", s(umc, "umcId"), "name", s(prac, "name"), "practiceType", practiceType,
                    "cstId", s(prac, "cstId"), "havaCat", prac.get("havaCat").getAsBoolean(),
                    "umcOverdue", overdue || prac.get("umcOverdue").getAsBoolean(),
                    "correctRate", String.valueOf(rate(st.right, st.done)), "practiceFinishRate", String.valueOf(rate(st.done, st.total)),
                    "averageScore", st.average());
            images(item, "practice" + practiceType);
            pracList.add(item);
        }
        JsonObject row = Backend.obj("umcId", s(umc, "umcId"), "courseId", courseId, "courseName", s(course, "courseName"),
                "courseNo", s(course, "courseNo"), "dmName", s(course, "dmName"), "picFileName", s(course, "picFileName"),
                "image", s(course, "picFileName"), "productId", s(course, "productId"),
                "cstid", umcList.size() > 0 ? s(umcList.get(0).getAsJsonObject(), "cstid") : "",
                "specialName", umcList.size() > 0 ? s(umcList.get(0).getAsJsonObject(), "specialName") : "",
                "homeOrderNumber", umc.get("orderNo").getAsInt(), "score", umc.get("score").getAsInt(),
                "totalScore", umc.get("totalScore").getAsInt(), "exerNum", exerNum, "finishExerNum", finishExerNum, "pptNum", pptNum,
                "wrongCount", countFor(b, "wrongBook", userId, courseId),
                "collectionPPTNum", countFor(b, "favoriteVideos", userId, courseId),
                "collectionExerNum", countFor(b, "favoriteExercises", userId, courseId),
                "review", umc.get("review").getAsBoolean(), "reviewId", s(umc, "reviewId"), "reviewName", s(umc, "reviewName"),
                "reviewUmcId", s(umc, "reviewUmcId"), "secretDataCstId", s(umc, "secretDataCstId"),
                "entryWay", umc.get("entryWay").getAsBoolean(), "umcOverdue", overdue, "itemType", overdue ? 2 : 1);
        row.add("umcList", umcList);
        row.add("pracList", pracList);
        return row;
    }

    private static void images(JsonObject item, String name) {
        for (int i = 0; i < 4; i++) {
            item.addProperty("imgUrl" + i, IMAGES + name + "_" + i + ".png");
        }
    }

    // ---- the introduction ----

    static JsonObject presentation(Backend b, String courseId, String userId) {
        JsonObject course = b.find("courses", "courseId", courseId);
        if (course == null) {
            return Backend.fail("课程不存在");
        }
        JsonObject out = Backend.obj("isShowProductValid", course.get("isShowProductValid").getAsInt());
        for (String key : Backend.list("courseName", "courseNo", "brief", "matName", "writer", "pubNo", "pubName", "coverPic", "pic", "tchName")) {
            out.addProperty(key, s(course, key));
        }
        out.add("examList", course.getAsJsonArray("examList").deepCopy());
        JsonArray teachers = new JsonArray();
        for (JsonElement id : course.getAsJsonArray("teacherIds")) {
            JsonObject t = b.find("teachers", "teacherId", id.getAsString());
            if (t != null) {
                teachers.add(Backend.obj("teacherId", s(t, "teacherId"), "tchName", s(t, "tchName"), "pic1", s(t, "pic1"),
                        "courseName", s(course, "courseName"), "academy", s(t, "academy"), "achievement", s(t, "achievement")));
            }
        }
        out.add("teacherList", teachers);
        // the student's own class types and practice sets of the course, with their end dates
        JsonArray ppts = new JsonArray();
        JsonArray pracs = new JsonArray();
        JsonObject umc = userId.isEmpty() ? null : umcOf(b, userId, courseId);
        if (umc != null) {
            for (JsonElement e : umc.getAsJsonArray("classTypes")) {
                JsonObject type = e.getAsJsonObject();
                ppts.add(Backend.obj("specialName", s(type, "specialName"), "pptTime", Integer.parseInt(s(type, "pptTime")),
                        "pptNum", videoStats(b, umc, type)[1], "endTime", s(umc, "endTime")));
            }
            for (JsonElement e : umc.getAsJsonArray("practices")) {
                JsonObject prac = e.getAsJsonObject();
                int practiceType = prac.get("practiceType").getAsInt();
                boolean exam = practiceType == 2 || practiceType == 4;
                Stats st = practiseStats(b, umc, practiceType);
                pracs.add(Backend.obj("specialName", s(prac, "name"), "parcNum", exam ? 0 : st.total, "parcItem", exam ? st.total : 0,
                        "endTime", s(umc, "endTime")));
            }
        }
        out.add("pptList", ppts);
        out.add("pracList", pracs);
        return Backend.ok("成功", out);
    }

    // ---- progress ----

    /** {finished, total} videos of a class type: the lectures of the course tree for type 1, the review videos otherwise. */
    static int[] videoStats(Backend b, JsonObject umc, JsonObject type) {
        if (type.get("type").getAsInt() != 1) {
            Set<String> finished = strings(umc, "finishedReviewPpts");
            int done = 0;
            List<JsonObject> ppts = b.where("reviewPpts", "courseId", s(umc, "courseId"));
            for (JsonObject ppt : ppts) {
                if (finished.contains(s(ppt, "pptId"))) {
                    done++;
                }
            }
            return new int[]{done, ppts.size()};
        }
        Set<String> finished = strings(umc, "finishedCatIds");
        int total = 0;
        int done = 0;
        for (JsonObject cat : b.where("chapters", "courseId", s(umc, "courseId"))) {
            if (cat.get("level").getAsInt() == 3) {
                total++;
                if (finished.contains(s(cat, "catId"))) {
                    done++;
                }
            }
        }
        return new int[]{done, total};
    }

    static final class Stats {
        int total;
        int done;
        int right;
        double scoreSum;
        int scores;

        String average() {
            return scores == 0 ? "0" : String.valueOf(Math.round(scoreSum / scores));
        }
    }

    /** The student's summary of one practice type of the course. */
    static Stats practiseStats(Backend b, JsonObject umc, int practiceType) {
        Stats st = new Stats();
        String courseId = s(umc, "courseId");
        if (practiceType == 2 || practiceType == 4) {
            Set<String> papers = new LinkedHashSet<>();
            for (JsonObject p : b.where("papers", "courseId", courseId)) {
                if (!p.has("practiceType") || p.get("practiceType").getAsInt() == practiceType) {
                    papers.add(s(p, "simId"));
                }
            }
            Set<String> done = new LinkedHashSet<>();
            for (JsonObject rec : b.where("examRecords", "umcId", s(umc, "umcId"))) {
                if (papers.contains(s(rec, "simId")) && !"false".equals(s(rec, "submitted"))) {
                    done.add(s(rec, "simId"));
                    if (rec.has("score")) {
                        st.scoreSum += rec.get("score").getAsDouble();
                        st.scores++;
                    }
                }
            }
            st.total = papers.size();
            st.done = done.size();
            return st;
        }
        Set<String> exers = new LinkedHashSet<>();
        if (practiceType == 1) {
            List<String> sections = new ArrayList<>();
            for (JsonObject cat : b.where("chapters", "courseId", courseId)) {
                if (cat.get("level").getAsInt() == 2) {
                    sections.add(s(cat, "catId"));
                }
            }
            exers = exercisesOf(b, sections);
        } else {
            for (JsonObject q : b.where("questions", "courseId", courseId)) {
                if (!s(q, "reviewGroupId").isEmpty()) {
                    exers.add(s(q, "exerId"));
                }
            }
        }
        List<JsonObject> recs = records(b, umc, exers);
        st.total = exers.size();
        st.done = distinctExers(recs).size();
        st.right = rights(b, recs);
        return st;
    }

    static Set<String> exercisesOf(Backend b, List<String> catIds) {
        Set<String> exers = new LinkedHashSet<>();
        for (String catId : catIds) {
            for (JsonObject q : b.where("questions", "catId", catId)) {
                exers.add(s(q, "exerId"));
            }
        }
        return exers;
    }

    /** The student's practice records (of this course) on the given questions. */
    static List<JsonObject> records(Backend b, JsonObject umc, Set<String> exers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : b.where("practiceRecords", "umcId", s(umc, "umcId"))) {
            if (exers.contains(s(rec, "exerId"))) {
                out.add(rec);
            }
        }
        return out;
    }

    static Set<String> distinctExers(List<JsonObject> recs) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject rec : recs) {
            ids.add(s(rec, "exerId"));
        }
        return ids;
    }

    /** Questions whose latest record is right (isRight, or the answer equals the question's rightKey). */
    static int rights(Backend b, List<JsonObject> recs) {
        java.util.Map<String, Boolean> latest = new java.util.LinkedHashMap<>();
        for (JsonObject rec : recs) {
            boolean right;
            if (rec.has("isRight")) {
                String v = s(rec, "isRight");
                right = "true".equals(v) || "1".equals(v);
            } else {
                JsonObject q = b.find("questions", "exerId", s(rec, "exerId"));
                right = q != null && !s(rec, "userKey").isEmpty() && s(rec, "userKey").equals(s(q, "rightKey"));
            }
            latest.put(s(rec, "exerId"), right);
        }
        int n = 0;
        for (boolean right : latest.values()) {
            if (right) {
                n++;
            }
        }
        return n;
    }

    // ---- small helpers ----

    /** The texts of an array field of a row (empty when absent). */
    static Set<String> strings(JsonObject row, String key) {
        Set<String> out = new LinkedHashSet<>();
        if (row.has(key)) {
            for (JsonElement e : row.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The student's enrolment in a course, or null. */
    static JsonObject umcOf(Backend b, String userId, String courseId) {
        return b.find("userCourses", "userId", userId, "courseId", courseId);
    }

    /** The catIds below a chapter row (sections of a chapter, lectures of a section). */
    static List<String> children(Backend b, JsonObject cat) {
        List<String> ids = new ArrayList<>();
        for (JsonObject c : b.where("chapters", "fartherCatId", s(cat, "catId"))) {
            ids.add(s(c, "catId"));
        }
        return ids;
    }

    /** The lectures (level 3) below a chapter or section row. */
    static List<String> lectures(Backend b, JsonObject cat) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : b.where("chapters", "fartherCatId", s(cat, "catId"))) {
            if (c.get("level").getAsInt() == 3) {
                out.add(s(c, "catId"));
            } else {
                out.addAll(lectures(b, c));
            }
        }
        return out;
    }

    static int countFor(Backend b, String table, String userId, String courseId) {
        int n = 0;
        for (JsonObject row : b.where(table, "userId", userId)) {
            if (s(row, "courseId").equals(courseId)) {
                n++;
            }
        }
        return n;
    }

    /** A whole percentage, 0 when there is nothing to count. */
    static int rate(int part, int whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }
}
