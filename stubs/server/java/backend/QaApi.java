/*
 * Part of the backend stand-in (see Backend): questions and answers — the students' questions on an
 * exercise or a lecture part, follow-up questions, the comments and teachers' answers on them, the
 * likes, and the teacher's lists of waiting, answered and followed-up questions.
 * Tables: "questionsQa" (qid, userId, umcId, exerId, pptId — "0" for the side it is not on —,
 * parentQid — the question a follow-up follows, "" otherwise —, fromPosition, qcontent, qpic1..3,
 * time, goodUsers — the ids of the users who like it —, read — the asker has seen the latest
 * answer), "comments" (commentId, qid, userId, pId, pName, content, pic1..3, teacher, time,
 * goodUsers). A question counts as answered once a teacher has commented on it.
 * Reads "users", "userCourses", "questions" (PRACTICE) and "ppts" (VIDEO) and "practiceRecords".
 * Pictures posted with a question are stored as files the file hosts serve under
 * /Upload/APPIMG/<name>.
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

final class QaApi {
    /** Rows per page of every list. */
    private static final int PAGE_SIZE = 10;

    private QaApi() {
    }

    static void register(Backend b) {
        // getexerquestions/{userId}/{exerId}/{rowNum}: the questions asked on an exercise
        b.route("getexerquestions", r -> questionList(b, r.arg(0), r.arg(2),
                q -> s(q, "parentQid").isEmpty() && s(q, "exerId").equals(r.arg(1))));
        // getpptquestions/{userId}/{pptId}/{rowNum}: the questions asked on a lecture part
        b.route("getpptquestions", r -> questionList(b, r.arg(0), r.arg(2),
                q -> s(q, "parentQid").isEmpty() && s(q, "pptId").equals(r.arg(1))));
        // getmyquestion/{userId}/{page}: the user's own questions and follow-ups
        b.route("getmyquestion", r -> questionList(b, r.arg(0), r.arg(1), q -> s(q, "userId").equals(r.arg(0))));
        // getquestiondetail/{author's userId}/{qid}/{page}?isTeacher: the comments and answers
        b.route("getquestiondetail", r -> {
            JsonObject q = b.find("questionsQa", "qid", r.arg(1));
            if (q == null) {
                return Backend.fail("该提问已删除");
            }
            if (!"1".equals(r.param("isTeacher"))) {
                q.addProperty("read", true);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject c : sorted(b.where("comments", "qid", r.arg(1)), "commentId", false)) {
                JsonObject user = user(b, s(c, "userId"));
                boolean teacher = c.get("teacher").getAsBoolean();
                rows.add(Backend.obj("commentId", s(c, "commentId"), "commentTitle", teacher ? "老师解答" : "回复",
                        "commentContent", s(c, "content"), "commentPic1", s(c, "pic1"), "commentPic2", s(c, "pic2"),
                        "commentPic3", s(c, "pic3"), "cuserName", s(user, "nickName"), "ugName", teacher ? "讲师" : "",
                        "ctimeDiff", timeDiff(s(c, "time")), "cgoodNum", c.getAsJsonArray("goodUsers").size(),
                        "gcuserId", likes(c, r.arg(0)) ? r.arg(0) : "", "quserPic", s(user, "pic"), "teacher", teacher));
            }
            return Backend.ok("成功", rows);
        });
        // saveusercomment/{qId}/{userId}/{umcId}/{pId}/{pName}/{fromPosition}/{pic1}/{pic2}/{pic3}/{content}/{true = a teacher's answer}
        b.route("saveusercomment", r -> {
            JsonObject q = b.find("questionsQa", "qid", r.arg(0));
            JsonObject user = b.find("users", "userId", r.arg(1));
            if (q == null) {
                return Backend.fail("该提问已删除");
            }
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            boolean teacher = "true".equals(r.arg(10));
            if (teacher && user.get("isTeacher").getAsInt() != 1) {
                return Backend.fail("只有老师可以解答");
            }
            if (r.arg(9).trim().isEmpty()) {
                return Backend.fail("请输入评论");
            }
            b.table("comments").add(Backend.obj("commentId", String.valueOf(b.nextId("comments", "commentId")),
                    "qid", s(q, "qid"), "userId", r.arg(1), "pId", r.arg(3), "pName", r.arg(4), "content", r.arg(9),
                    "pic1", pic(r.arg(6)), "pic2", pic(r.arg(7)), "pic3", pic(r.arg(8)), "teacher", teacher,
                    "time", PracticeApi.now(), "goodUsers", new JsonArray()));
            if (teacher) {
                q.addProperty("read", false);
            }
            return Backend.ok(teacher ? "解答成功" : "评论成功", "1");
        });
        // saveusergoodnum/{qId}/{userId}: likes the question, or takes the like back ("0")
        b.route("saveusergoodnum", r -> toggleLike(b, b.find("questionsQa", "qid", r.arg(0)), r.arg(1)));
        // savecommentgoodnum/{commentId}/{userId}
        b.route("savecommentgoodnum", r -> toggleLike(b, b.find("comments", "commentId", r.arg(0)), r.arg(1)));
        // delmyquestion/{qId}: the question with its comments and its follow-ups
        b.route("delmyquestion", r -> {
            JsonObject q = b.find("questionsQa", "qid", r.arg(0));
            if (q == null) {
                return Backend.fail("该提问已删除");
            }
            List<String> gone = new ArrayList<>(Backend.list(s(q, "qid")));
            for (JsonObject f : b.where("questionsQa", "parentQid", s(q, "qid"))) {
                gone.add(s(f, "qid"));
            }
            for (String table : new String[]{"questionsQa", "comments"}) {
                JsonArray rows = b.table(table);
                for (int i = rows.size() - 1; i >= 0; i--) {
                    if (gone.contains(s(rows.get(i).getAsJsonObject(), "qid"))) {
                        rows.remove(i);
                    }
                }
            }
            return Backend.ok("删除成功", "1");
        });
        // delmycomment/{commentId}/{userId}: by the comment's writer or the question's asker
        b.route("delmycomment", r -> {
            JsonObject c = b.find("comments", "commentId", r.arg(0));
            if (c == null) {
                return Backend.fail("该回复已删除");
            }
            JsonObject q = b.find("questionsQa", "qid", s(c, "qid"));
            if (!s(c, "userId").equals(r.arg(1)) && (q == null || !s(q, "userId").equals(r.arg(1)))) {
                return Backend.fail("只能删除自己的回复");
            }
            b.table("comments").remove(c);
            return Backend.ok("删除成功", "1");
        });
        // saveUserQuestion (form): userId, umcId, exerId + pptId (or qId for a follow-up),
        // fromPosition, qcontent, qpic1..3 (names) and qpic1Base64..3 (the pictures)
        b.route("saveUserQuestion", r -> {
            if (b.find("users", "userId", r.param("userId")) == null) {
                return Backend.fail("用户不存在");
            }
            if (r.param("qcontent").trim().isEmpty()) {
                return Backend.fail("请输入您的问题");
            }
            JsonObject row = Backend.obj("qid", String.valueOf(b.nextId("questionsQa", "qid")), "userId", r.param("userId"),
                    "umcId", r.param("umcId"), "parentQid", "", "fromPosition", r.param("fromPosition"),
                    "qcontent", r.param("qcontent"), "time", PracticeApi.now(), "goodUsers", new JsonArray(), "read", true);
            if (!r.param("qId").isEmpty()) {
                JsonObject parent = b.find("questionsQa", "qid", r.param("qId"));
                if (parent == null) {
                    return Backend.fail("该提问已删除");
                }
                row.addProperty("parentQid", s(parent, "qid"));
                row.addProperty("exerId", s(parent, "exerId"));
                row.addProperty("pptId", s(parent, "pptId"));
            } else if (!"0".equals(r.param("exerId")) && b.find("questions", "exerId", r.param("exerId")) != null) {
                row.addProperty("exerId", r.param("exerId"));
                row.addProperty("pptId", "0");
            } else if (!"0".equals(r.param("pptId")) && b.find("ppts", "pptId", r.param("pptId")) != null) {
                row.addProperty("exerId", "0");
                row.addProperty("pptId", r.param("pptId"));
            } else {
                return Backend.fail("找不到提问的题目或课件");
            }
            for (int i = 1; i <= 3; i++) {
                String name = r.param("qpic" + i);
                if (!name.isEmpty()) {
                    byte[] bytes;
                    try {
                        bytes = Base64.getMimeDecoder().decode(r.param("qpic" + i + "Base64"));
                    } catch (IllegalArgumentException e) {
                        bytes = new byte[0];
                    }
                    if (!name.matches("[\\w.-]+") || bytes.length == 0) {
                        return Backend.fail("图片上传失败");
                    }
                    b.storeFile("/Upload/APPIMG/" + name, bytes);
                }
                row.addProperty("qpic" + i, name);
            }
            b.table("questionsQa").add(row);
            return Backend.ok("提问成功", s(row, "qid"));
        });
        // getexerpptinfo/{userId}/{exerId}/{pptId}?qid: the exercise, with the asker's answer
        b.route("getexerpptinfo", r -> {
            JsonObject e = b.find("questions", "exerId", r.arg(1));
            if (e == null) {
                return Backend.fail("找不到该练习");
            }
            JsonObject q = b.find("questionsQa", "qid", r.param("qid"));
            String umcId = q != null ? s(q, "umcId") : "";
            if (q == null) {
                for (JsonObject umc : b.where("userCourses", "userId", r.arg(0))) {
                    if (s(umc, "courseId").equals(s(e, "courseId"))) {
                        umcId = s(umc, "umcId");
                    }
                }
            }
            String userKey = "";
            for (JsonObject rec : b.where("practiceRecords", "exerId", r.arg(1))) {
                if (s(rec, "umcId").equals(umcId)) {
                    userKey = s(rec, "userKey");
                }
            }
            JsonObject info = Backend.obj("questionType", e.get("questionType").getAsInt(), "userKey", userKey,
                    "pracTimesAmount", e.get("pracTimesAmount").getAsInt(), "correctTimesAmount", e.get("correctTimesAmount").getAsInt());
            for (String key : new String[]{"keyType", "econtent", "title", "a", "b", "c", "d", "e", "f", "g", "h", "rightKey", "jcontent", "analyze"}) {
                info.addProperty(key, s(e, key));
            }
            return Backend.ok("成功", info);
        });
        // getteacherdjdcomment/{userId}/{rowNum}: questions (not follow-ups) no teacher has answered
        b.route("getteacherdjdcomment", r -> teacherList(b, r.arg(0), r.arg(1),
                q -> s(q, "parentQid").isEmpty() && !answered(b, q, null)));
        // getteacheryjdcomment/{userId}/{rowNum}: questions and follow-ups this teacher has answered
        b.route("getteacheryjdcomment", r -> teacherList(b, r.arg(0), r.arg(1), q -> answered(b, q, r.arg(0))));
        // getteacherzwdcomment/{userId}/{rowNum}: follow-up questions waiting for an answer
        b.route("getteacherzwdcomment", r -> teacherList(b, r.arg(0), r.arg(1),
                q -> !s(q, "parentQid").isEmpty() && !answered(b, q, null)));
    }

    /** A page (numbered from 0) of the questions that pass the filter, newest first, as MyQuestionBean rows. */
    private static JsonObject questionList(Backend b, String userId, String page, Predicate<JsonObject> filter) {
        if (b.find("users", "userId", userId) == null) {
            return Backend.fail("用户不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject q : page(b, page, filter)) {
            JsonObject row = question(b, q, userId);
            row.addProperty("userPic", s(row, "quserPic"));
            row.addProperty("read", q.get("read").getAsBoolean());
            row.addProperty("resolved", answered(b, q, null));
            rows.add(row);
        }
        return Backend.ok("成功", rows);
    }

    /** A teacher's list (TeacherCommentListBean rows): questions of the teacher's agency. */
    private static JsonObject teacherList(Backend b, String userId, String page, Predicate<JsonObject> filter) {
        JsonObject teacher = b.find("users", "userId", userId);
        if (teacher == null || teacher.get("isTeacher").getAsInt() != 1) {
            return Backend.fail("您不是老师");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject q : page(b, page, q -> filter.test(q) && s(user(b, s(q, "userId")), "agencyId").equals(s(teacher, "agencyId")))) {
            rows.add(question(b, q, userId));
        }
        return Backend.ok("成功", rows);
    }

    private static List<JsonObject> page(Backend b, String page, Predicate<JsonObject> filter) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.table("questionsQa")) {
            if (filter.test(e.getAsJsonObject())) {
                all.add(e.getAsJsonObject());
            }
        }
        return Backend.page(sorted(all, "qid", true), page.matches("\\d+") ? Integer.parseInt(page) + 1 : 1, PAGE_SIZE);
    }

    /** The fields both list beans share; guserId is the viewer's id when the viewer likes it. */
    private static JsonObject question(Backend b, JsonObject q, String viewerId) {
        JsonObject asker = user(b, s(q, "userId"));
        return Backend.obj("qid", s(q, "qid"), "userId", s(q, "userId"), "umcId", s(q, "umcId"), "pptId", s(q, "pptId"),
                "exerId", s(q, "exerId"), "commentId", "0", "title", s(q, "qcontent"), "qcontent", s(q, "qcontent"),
                "quserName", s(asker, "nickName"), "quserPic", s(asker, "pic"), "qpic1", s(q, "qpic1"),
                "qpic2", s(q, "qpic2"), "qpic3", s(q, "qpic3"), "qtimeDiff", timeDiff(s(q, "time")),
                "fromPosition", s(q, "fromPosition"), "guserId", likes(q, viewerId) ? viewerId : "",
                "goodNum", q.getAsJsonArray("goodUsers").size(), "commentCount", b.where("comments", "qid", s(q, "qid")).size());
    }

    /** Whether a teacher (the given one, or any when null) has commented on the question. */
    private static boolean answered(Backend b, JsonObject q, String teacherId) {
        for (JsonObject c : b.where("comments", "qid", s(q, "qid"))) {
            if (c.get("teacher").getAsBoolean() && (teacherId == null || s(c, "userId").equals(teacherId))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject toggleLike(Backend b, JsonObject row, String userId) {
        if (row == null) {
            return Backend.fail("内容已删除");
        }
        if (b.find("users", "userId", userId) == null) {
            return Backend.fail("用户不存在");
        }
        JsonArray users = row.getAsJsonArray("goodUsers");
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getAsString().equals(userId)) {
                users.remove(i);
                return Backend.ok("取消点赞", "0");
            }
        }
        users.add(userId);
        return Backend.ok("点赞成功", "1");
    }

    private static boolean likes(JsonObject row, String userId) {
        for (JsonElement e : row.getAsJsonArray("goodUsers")) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Newest (or oldest) first by time, then by the numeric id. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String idKey, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort((x, y) -> {
            int c = s(x, "time").compareTo(s(y, "time"));
            if (c == 0) {
                c = Integer.compare(Integer.parseInt(s(x, idKey)), Integer.parseInt(s(y, idKey)));
            }
            return newestFirst ? -c : c;
        });
        return list;
    }

    private static JsonObject user(Backend b, String userId) {
        JsonObject user = b.find("users", "userId", userId);
        return user == null ? new JsonObject() : user;
    }

    /** The app sends the literal "null" for an empty picture slot of a comment. */
    private static String pic(String name) {
        return "null".equals(name) ? "" : name;
    }

    /** "刚刚", "n分钟前", "n小时前", "n天前", or the date after 30 days. */
    static String timeDiff(String time) {
        try {
            long minutes = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 60000;
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 24 * 60) {
                return minutes / 60 + "小时前";
            } else if (minutes < 30 * 24 * 60) {
                return minutes / (24 * 60) + "天前";
            }
            return time.substring(0, 10);
        } catch (ParseException e) {
            return time;
        }
    }
}
