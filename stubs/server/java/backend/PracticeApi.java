/*
 * Part of the backend stand-in (see Backend): practising questions — a lecture's homework, a
 * chapter section's practice and the review exercise groups, saving an unfinished round, handing
 * in (scored here against the questions' right keys), the self-rating of a subjective answer,
 * favorite questions and error reports.
 * Tables: "questions" (exerId, courseId; catId = the chapter section, pptCatId = the lecture,
 * reviewGroupId = the review group; questionType 1 single / 2 multiple / 3 subjective, rightKey,
 * the stem, options, analysis and the counts of all students' attempts), "reviewGroups" (the
 * groups of a course's review class), "practiceRecords" (one row per enrolment and question: the
 * latest answer, isRight, time, and position while the round is saved but not handed in),
 * "reviewGroupRecords" (made on first listing: a student's record of a group, its id is the
 * reviewExerGroupId the app holds), "errorReports".
 * Writes rows of the other areas' tables: "wrongBook" (a wrong answer handed in), "favoriteExercises"
 * (editmycollectionexer) and the review record id "umcrId" of a "userCourses" row.
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class PracticeApi {
    /** Question fields sent to the app as they are stored. */
    private static final String[] QUESTION_FIELDS = {"exerId", "topicType", "keyType", "econtent", "title",
            "a", "b", "c", "d", "e", "f", "g", "h", "rightKey", "jcontent", "analyze"};

    private PracticeApi() {
    }

    static void register(Backend b) {
        // getpracallbycatidafterppt/{umcId}/{catId}/0: the questions after a lecture (homework)
        b.route("getpracallbycatidafterppt", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject q : sorted(b.where("questions", "pptCatId", r.arg(1)), false)) {
                if (s(q, "courseId").equals(s(umc, "courseId"))) {
                    rows.add(question(b, umc, q, null));
                }
            }
            return Backend.ok("成功", rows);
        });
        // genpracallbycatidbychapter/{umcId}/{catId}/{0 saved round | 1 fresh round}/-2
        b.route("genpracallbycatidbychapter", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            JsonObject section = b.find("chapters", "catId", r.arg(1));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            if (section == null || section.get("level").getAsInt() != 2 || !s(section, "courseId").equals(s(umc, "courseId"))) {
                return Backend.fail("章节不存在");
            }
            List<JsonObject> questions = b.where("questions", "catId", s(section, "catId"));
            return Backend.ok("成功", round(b, umc, questions, s(section, "catName"),
                    section.has("exerSortType") && section.get("exerSortType").getAsInt() == 1, "1".equals(r.arg(2))));
        });
        b.route("newsavechapterpracrec", r -> {
            JsonObject umc = enrolment(b, r);
            JsonObject section = b.find("chapters", "catId", r.param("catId"));
            if (umc == null || section == null) {
                return Backend.fail(umc == null ? "课程不存在" : "章节不存在");
            }
            String error = record(b, umc, b.where("questions", "catId", r.param("catId")), r, "catId", r.param("catId"), false);
            return error != null ? Backend.fail(error) : Backend.ok("保存成功", "1");
        });
        b.route("newpostexerrecbychapter", r -> {
            JsonObject umc = enrolment(b, r);
            JsonObject section = b.find("chapters", "catId", r.param("catId"));
            if (umc == null || section == null) {
                return Backend.fail(umc == null ? "课程不存在" : "章节不存在");
            }
            return handIn(b, umc, b.where("questions", "catId", r.param("catId")), r, "catId", r.param("catId"));
        });
        // getreviewstatus/{umcId}/{courseId}?cstId: ret = the review record (umcrId) of the
        // enrolment when it holds that review class or review practice, -1 otherwise
        b.route("getreviewstatus", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null || !s(umc, "courseId").equals(r.arg(1))) {
                return Backend.fail("课程不存在");
            }
            boolean owned = false;
            for (JsonElement e : umc.getAsJsonArray("classTypes")) {
                JsonObject type = e.getAsJsonObject();
                owned |= type.get("type").getAsInt() != 1 && s(type, "cstid").equals(r.param("cstId"));
            }
            for (JsonElement e : umc.getAsJsonArray("practices")) {
                JsonObject prac = e.getAsJsonObject();
                owned |= prac.get("practiceType").getAsInt() == 3 && s(prac, "cstId").equals(r.param("cstId"));
            }
            return Backend.obj("code", 200, "ret", owned ? Integer.parseInt(umcrId(b, umc)) : -1, "message", "成功");
        });
        // getreviewexergrouplist/{umcrId}: the review groups of the course with the student's progress
        b.route("getreviewexergrouplist", r -> {
            if ("-1".equals(r.arg(0))) {
                return Backend.ok("成功", new JsonArray());
            }
            JsonObject umc = b.find("userCourses", "umcrId", r.arg(0));
            if (umc == null) {
                return Backend.fail("复习记录不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject group : b.where("reviewGroups", "courseId", s(umc, "courseId"))) {
                JsonObject rec = null;
                for (JsonObject gr : b.where("reviewGroupRecords", "umcId", s(umc, "umcId"))) {
                    if (s(gr, "groupId").equals(s(group, "groupId"))) {
                        rec = gr;
                    }
                }
                if (rec == null) {
                    rec = Backend.obj("reviewExerGroupId", String.valueOf(Math.max(9600, b.nextId("reviewGroupRecords", "reviewExerGroupId"))),
                            "umcId", s(umc, "umcId"), "groupId", s(group, "groupId"));
                    b.table("reviewGroupRecords").add(rec);
                }
                List<JsonObject> questions = b.where("questions", "reviewGroupId", s(group, "groupId"));
                int last = -1;
                int done = 0;
                for (JsonObject q : questions) {
                    JsonObject pr = practiceRecord(b, umc, s(q, "exerId"));
                    if (pr != null) {
                        done++;
                        if (pr.has("position")) {
                            last = Math.max(last, pr.get("position").getAsInt());
                        }
                    }
                }
                rows.add(Backend.obj("reviewExerGroupId", s(rec, "reviewExerGroupId"), "reviewExerGroupName", s(group, "reviewExerGroupName"),
                        "exerNum", questions.size(), "progress", done, "lastPosition", last, "exerSortType", group.get("exerSortType").getAsInt()));
            }
            return Backend.ok("成功", rows);
        });
        // genreviewprac/{reviewExerGroupId}/{courseId}/{page}: the group's questions with the saved round
        b.route("genreviewprac", r -> {
            JsonObject rec = b.find("reviewGroupRecords", "reviewExerGroupId", r.arg(0));
            JsonObject umc = rec == null ? null : b.find("userCourses", "umcId", s(rec, "umcId"));
            if (umc == null || !s(umc, "courseId").equals(r.arg(1))) {
                return Backend.fail("习题组不存在");
            }
            JsonObject group = b.find("reviewGroups", "groupId", s(rec, "groupId"));
            return Backend.ok("成功", round(b, umc, b.where("questions", "reviewGroupId", s(group, "groupId")),
                    s(group, "reviewExerGroupName"), group.get("exerSortType").getAsInt() == 1, false));
        });
        b.route("newsavereviewpracrec", r -> {
            JsonObject umc = enrolment(b, r);
            JsonObject rec = b.find("reviewGroupRecords", "reviewExerGroupId", r.param("reviewExerGroupId"));
            if (umc == null || rec == null || !s(rec, "umcId").equals(s(umc, "umcId"))) {
                return Backend.fail(umc == null ? "课程不存在" : "习题组不存在");
            }
            String error = record(b, umc, b.where("questions", "reviewGroupId", s(rec, "groupId")), r, "reviewGroupId", s(rec, "groupId"), false);
            return error != null ? Backend.fail(error) : Backend.ok("保存成功", "1");
        });
        b.route("newpostexerrecbyreview", r -> {
            JsonObject umc = enrolment(b, r);
            JsonObject rec = b.find("reviewGroupRecords", "reviewExerGroupId", r.param("reviewExerGroupId"));
            if (umc == null || rec == null || !s(rec, "umcId").equals(s(umc, "umcId"))) {
                return Backend.fail(umc == null ? "课程不存在" : "习题组不存在");
            }
            return handIn(b, umc, b.where("questions", "reviewGroupId", s(rec, "groupId")), r, "reviewGroupId", s(rec, "groupId"));
        });
        // POST scoringMethod: userId, umcId, exerId, starCount — the self-rating of the saved answer;
        // "0" when the question has no answer kept yet (the next save carries the rating)
        b.route("scoringMethod", r -> {
            JsonObject umc = enrolment(b, r);
            JsonObject q = b.find("questions", "exerId", r.param("exerId"));
            int stars;
            try {
                stars = Integer.parseInt(r.param("starCount"));
            } catch (NumberFormatException e) {
                stars = -1;
            }
            if (umc == null || q == null || stars < 0 || stars > 5) {
                return Backend.fail(umc == null ? "课程不存在" : q == null ? "找不到该练习" : "评分无效");
            }
            JsonObject pr = practiceRecord(b, umc, s(q, "exerId"));
            if (pr == null) {
                return Backend.ok("成功", "0");
            }
            pr.addProperty("starCount", stars);
            if (q.get("questionType").getAsInt() == 3) {
                pr.addProperty("isRight", stars > 3);
            }
            return Backend.ok("成功", "1");
        });
        // editmycollectionexer/{umcId}/{exerId}: "1" added to favorites, "0" removed, "-1" no such question
        b.route("editmycollectionexer", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null) {
                return Backend.fail("课程不存在");
            }
            JsonObject q = b.find("questions", "exerId", r.arg(1));
            if (q == null) {
                return Backend.ok("找不到该练习", "-1");
            }
            JsonObject fav = favorite(b, s(umc, "userId"), s(q, "exerId"));
            if (fav != null) {
                b.table("favoriteExercises").remove(fav);
                return Backend.ok("取消收藏", "0");
            }
            b.table("favoriteExercises").add(Backend.obj("userId", s(umc, "userId"), "courseId", s(q, "courseId"), "exerId", s(q, "exerId")));
            return Backend.ok("收藏成功", "1");
        });
        // postMyErrReport/{userId}/{1 stem | 2 answer | 3 analysis | 4 other}/{umcId}?exerId&pptId&fromPosition&content
        b.route("postMyErrReport", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(2));
            if (b.find("users", "userId", r.arg(0)) == null) {
                return Backend.fail("用户不存在");
            }
            if (!Backend.list("1", "2", "3", "4").contains(r.arg(1))) {
                return Backend.fail("请选择错误类型");
            }
            if (b.find("questions", "exerId", r.param("exerId")) == null) {
                return Backend.fail("找不到该练习");
            }
            b.table("errorReports").add(Backend.obj("reportId", String.valueOf(b.nextId("errorReports", "reportId")),
                    "userId", r.arg(0), "reportType", r.arg(1), "umcId", umc == null ? r.arg(2) : s(umc, "umcId"),
                    "exerId", r.param("exerId"), "pptId", r.param("pptId"), "fromPosition", r.param("fromPosition"),
                    "content", r.param("content"), "time", now()));
            return Backend.ok("提交成功", "1");
        });
    }

    // ---- a round of questions ----

    /**
     * The questions of a round as BasePracticeBean rows: the saved answers of an unfinished round
     * unless a fresh one is asked for (which drops the saved position, so the round starts anew).
     */
    static JsonArray round(Backend b, JsonObject umc, List<JsonObject> questions, String prName, boolean byType, boolean fresh) {
        JsonArray rows = new JsonArray();
        for (JsonObject q : sorted(questions, byType)) {
            JsonObject pr = practiceRecord(b, umc, s(q, "exerId"));
            if (fresh && pr != null) {
                pr.remove("position");
            }
            JsonObject row = question(b, umc, q, pr != null && pr.has("position") ? pr : null);
            row.addProperty("prName", prName);
            rows.add(row);
        }
        return rows;
    }

    static List<JsonObject> sorted(List<JsonObject> questions, boolean byType) {
        List<JsonObject> out = new ArrayList<>(questions);
        Comparator<JsonObject> byId = Comparator.comparingInt(q -> Integer.parseInt(s(q, "exerId")));
        out.sort(byType ? Comparator.<JsonObject>comparingInt(q -> q.get("questionType").getAsInt()).thenComparing(byId) : byId);
        return out;
    }

    /** One BasePracticeBean.ResultsBean, with the saved answer when given. */
    static JsonObject question(Backend b, JsonObject umc, JsonObject q, JsonObject saved) {
        JsonObject row = new JsonObject();
        for (String key : QUESTION_FIELDS) {
            row.addProperty(key, s(q, key));
        }
        JsonObject ppt = s(q, "pptCatId").isEmpty() ? null : b.find("ppts", "catId", s(q, "pptCatId"));
        row.addProperty("pptId", ppt == null ? "" : s(ppt, "pptId"));
        row.addProperty("mockId", "");
        row.addProperty("wrongId", "");
        row.addProperty("myCollectionId", favorite(b, s(umc, "userId"), s(q, "exerId")) == null ? "0" : "1");
        row.addProperty("questionType", q.get("questionType").getAsInt());
        row.addProperty("pracTimesAmount", q.has("pracTimesAmount") ? q.get("pracTimesAmount").getAsInt() : 0);
        row.addProperty("correctTimesAmount", q.has("correctTimesAmount") ? q.get("correctTimesAmount").getAsInt() : 0);
        row.addProperty("scoringRules", q.has("scoringRules") ? q.get("scoringRules").getAsInt() : 0);
        row.addProperty("prName", "");
        for (String key : new String[]{"userKey", "userKeyImg1", "userKeyImg2", "userKeyImg3"}) {
            row.addProperty(key, saved == null ? "" : s(saved, key));
        }
        row.addProperty("starCount", saved == null || !saved.has("starCount") ? 0 : saved.get("starCount").getAsInt());
        return row;
    }

    // ---- saving and handing in ----

    /** The enrolment of the form's umcId when it belongs to the form's userId, or null. */
    static JsonObject enrolment(Backend b, Backend.Request r) {
        JsonObject umc = b.find("userCourses", "umcId", r.param("umcId"));
        return umc != null && s(umc, "userId").equals(r.param("userId")) ? umc : null;
    }

    /**
     * Keeps the answered questions of exerRecord as the student's latest answers. A save marks them
     * with the position to resume at; a hand-in clears the round's saved positions. Returns an
     * error message, or null.
     */
    static String record(Backend b, JsonObject umc, List<JsonObject> questions, Backend.Request r, String scopeKey, String scope, boolean handIn) {
        JsonArray answers;
        try {
            answers = JsonParser.parseString(r.param("exerRecord")).getAsJsonArray();
        } catch (RuntimeException e) {
            return "答题记录无效";
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject q : questions) {
            ids.add(s(q, "exerId"));
        }
        for (JsonElement e : answers) {
            if (!ids.contains(s(e.getAsJsonObject(), "exerId"))) {
                return "试题不属于该练习";
            }
        }
        int position;
        try {
            position = Integer.parseInt(r.param("lastPosition"));
        } catch (NumberFormatException e) {
            position = 0;
        }
        for (String id : ids) {
            JsonObject pr = practiceRecord(b, umc, id);
            if (pr != null) {
                pr.remove("position");
            }
        }
        String time = now();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (!answered(a)) {
                continue;
            }
            JsonObject q = b.find("questions", "exerId", s(a, "exerId"));
            JsonObject pr = practiceRecord(b, umc, s(q, "exerId"));
            if (pr == null) {
                pr = Backend.obj("recId", String.valueOf(b.nextId("practiceRecords", "recId")), "userId", s(umc, "userId"),
                        "umcId", s(umc, "umcId"), "courseId", s(umc, "courseId"), "exerId", s(q, "exerId"));
                b.table("practiceRecords").add(pr);
            }
            pr.addProperty(scopeKey, scope);
            for (String key : new String[]{"userKey", "userKeyImg1", "userKeyImg2", "userKeyImg3"}) {
                pr.addProperty(key, s(a, key));
            }
            int stars = a.has("starCount") ? a.get("starCount").getAsInt() : 0;
            pr.addProperty("starCount", stars);
            pr.addProperty("isRight", isRight(q, s(a, "userKey"), stars));
            pr.addProperty("time", time);
            if (!handIn) {
                pr.addProperty("position", position);
            }
        }
        return null;
    }

    /**
     * Scores a hand-in: a choice question is right when its key equals the right key, a subjective
     * one when rated above three stars; unanswered counts as wrong. Each question's attempt counts
     * go up, and a wrong answer joins the student's wrong book.
     */
    static JsonObject handIn(Backend b, JsonObject umc, List<JsonObject> questions, Backend.Request r, String scopeKey, String scope) {
        String error = record(b, umc, questions, r, scopeKey, scope, true);
        if (error != null) {
            return Backend.fail(error);
        }
        int right = 0;
        for (JsonElement e : JsonParser.parseString(r.param("exerRecord")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = b.find("questions", "exerId", s(a, "exerId"));
            if (!answered(a)) {
                continue;
            }
            boolean ok = isRight(q, s(a, "userKey"), a.has("starCount") ? a.get("starCount").getAsInt() : 0);
            q.addProperty("pracTimesAmount", (q.has("pracTimesAmount") ? q.get("pracTimesAmount").getAsInt() : 0) + 1);
            if (ok) {
                right++;
                q.addProperty("correctTimesAmount", (q.has("correctTimesAmount") ? q.get("correctTimesAmount").getAsInt() : 0) + 1);
            } else if (wrong(b, s(umc, "userId"), s(q, "exerId")) == null) {
                b.table("wrongBook").add(Backend.obj("wrongId", String.valueOf(b.nextId("wrongBook", "wrongId")),
                        "userId", s(umc, "userId"), "courseId", s(q, "courseId"), "exerId", s(q, "exerId")));
            }
        }
        int all = questions.size();
        return Backend.ok("交卷成功", Backend.obj("submitTime", now(), "allExerNum", String.valueOf(all),
                "correctNum", String.valueOf(right), "errNum", String.valueOf(all - right),
                "correctRate", String.valueOf(CourseApi.rate(right, all))));
    }

    static boolean answered(JsonObject a) {
        return !(s(a, "userKey").isEmpty() && s(a, "userKeyImg1").isEmpty() && s(a, "userKeyImg2").isEmpty() && s(a, "userKeyImg3").isEmpty());
    }

    static boolean isRight(JsonObject q, String userKey, int stars) {
        int type = q.get("questionType").getAsInt();
        return type == 1 || type == 2 ? userKey.equals(s(q, "rightKey")) : stars > 3;
    }

    // ---- rows of a student ----

    static JsonObject practiceRecord(Backend b, JsonObject umc, String exerId) {
        return b.find("practiceRecords", "umcId", s(umc, "umcId"), "exerId", exerId);
    }

    static JsonObject favorite(Backend b, String userId, String exerId) {
        return b.find("favoriteExercises", "userId", userId, "exerId", exerId);
    }

    static JsonObject wrong(Backend b, String userId, String exerId) {
        return b.find("wrongBook", "userId", userId, "exerId", exerId);
    }

    /** The review record id of an enrolment, made on first use (numbered from 3501). */
    static String umcrId(Backend b, JsonObject umc) {
        if (!umc.has("umcrId")) {
            int max = 3500;
            for (JsonElement e : b.table("userCourses")) {
                if (e.getAsJsonObject().has("umcrId")) {
                    max = Math.max(max, e.getAsJsonObject().get("umcrId").getAsInt());
                }
            }
            umc.addProperty("umcrId", String.valueOf(max + 1));
        }
        return s(umc, "umcrId");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
