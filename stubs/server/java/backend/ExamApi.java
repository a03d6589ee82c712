/*
 * Part of the backend stand-in (see Backend): mock and final exams — a course's papers with the
 * student's attempts, starting (or resuming) an attempt within the paper's window and attempt
 * limit, its questions, saving it, handing it in (scored here), the exam history and the face
 * check that a paper may ask for before it starts.
 * Tables: "papers" (simId, courseId, practiceType 2 mock / 4 final, examName, simType, examDate,
 * examTime in minutes (0 = no limit), startTime/endTime (empty = always open), simExamCount (0 =
 * no limit), scoringMethod (2 and 3 = subjective answers are marked by a teacher),
 * isFaceRecognition, exercises [{exerId, score}]), "examRecords" (one row per attempt: srId,
 * umcId, userId, simId, submitted, startTime, submitTime, useTime, lastPosition, answers
 * [{exerId, userKey, userKeyImg1-3, myScore = a teacher's mark of a subjective answer}], isRated,
 * remark, and score once the attempt is fully marked), "faceChecks" (userId, time of the last
 * accepted face photo).
 * Read from the other areas' tables: "userCourses", "users", "questions" (through
 * PracticeApi.question).
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class ExamApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How long an accepted face photo lets the student start a paper that asks for one. */
    static final long FACE_CHECK_MILLIS = 10 * 60 * 1000L;

    private ExamApi() {
    }

    static void register(Backend b) {
        // getsimexamlist/{umcId}/{courseId}/{practiceType}: the papers of the course with the
        // student's attempts (the app sends practiceType in the page segment)
        b.route("getsimexamlist", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            if (umc == null || !s(umc, "courseId").equals(r.arg(1))) {
                return Backend.fail("课程不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject paper : b.where("papers", "courseId", r.arg(1))) {
                if (!s(paper, "practiceType").equals(r.arg(2))) {
                    continue;
                }
                List<JsonObject> done = submitted(b, s(umc, "umcId"), s(paper, "simId"));
                JsonObject last = done.isEmpty() ? null : done.get(done.size() - 1);
                JsonObject row = Backend.obj("simId", s(paper, "simId"), "examName", s(paper, "examName"),
                        "simType", s(paper, "simType"), "examDate", s(paper, "examDate"), "examTime", i(paper, "examTime"),
                        "exerNum", String.valueOf(paper.getAsJsonArray("exercises").size()), "totalScore", (int) totalScore(paper),
                        "startTime", s(paper, "startTime"), "endTime", s(paper, "endTime"), "isOpened", isOpen(paper) ? 1 : 0,
                        "lastScore", last == null ? "0" : last.has("score") ? s(last, "score") : "-1",
                        "scoringMethod", i(paper, "scoringMethod"), "simCount", done.size(),
                        "simExamCount", i(paper, "simExamCount"), "isFaceRecognition", i(paper, "isFaceRecognition"));
                rows.add(row);
            }
            return Backend.ok("成功", rows);
        });
        // gensimexamrecid/{umcId}/{simId}: the attempt to take, an unfinished one first
        b.route("gensimexamrecid", r -> {
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            JsonObject paper = b.find("papers", "simId", r.arg(1));
            if (umc == null || paper == null || !s(paper, "courseId").equals(s(umc, "courseId"))) {
                return Backend.fail("试卷不存在");
            }
            if (!isOpen(paper)) {
                return Backend.fail("该考试未在开放时间内");
            }
            if (i(paper, "isFaceRecognition") == 1 && !faceChecked(b, s(umc, "userId"))) {
                return Backend.fail("请先完成人脸识别");
            }
            for (JsonObject rec : b.where("examRecords", "umcId", s(umc, "umcId"))) {
                if (s(rec, "simId").equals(s(paper, "simId")) && !rec.get("submitted").getAsBoolean()) {
                    return Backend.ok("成功", s(rec, "srId"));
                }
            }
            int limit = i(paper, "simExamCount");
            if (limit > 0 && submitted(b, s(umc, "umcId"), s(paper, "simId")).size() >= limit) {
                return Backend.fail("该考试的考试次数已用完");
            }
            JsonObject rec = Backend.obj("srId", String.valueOf(b.nextId("examRecords", "srId")), "umcId", s(umc, "umcId"),
                    "userId", s(umc, "userId"), "simId", s(paper, "simId"), "submitted", false,
                    "startTime", LocalDateTime.now().format(TIME), "useTime", 0, "lastPosition", 0, "isRated", 0, "remark", "");
            rec.add("answers", new JsonArray());
            b.table("examRecords").add(rec);
            return Backend.ok("成功", s(rec, "srId"));
        });
        // gensimexamrecallnew/{umcId}/{srId}/{page}: the attempt's questions with its answers; the
        // right keys, the analysis and the marks only once it is handed in; useTime = the seconds saved
        b.route("gensimexamrecallnew", r -> {
            JsonObject rec = b.find("examRecords", "srId", r.arg(1));
            if (rec == null || !s(rec, "umcId").equals(r.arg(0))) {
                return Backend.fail("考试记录不存在");
            }
            JsonObject umc = b.find("userCourses", "umcId", r.arg(0));
            JsonObject paper = b.find("papers", "simId", s(rec, "simId"));
            boolean handedIn = rec.get("submitted").getAsBoolean();
            JsonArray rows = new JsonArray();
            for (JsonElement e : paper.getAsJsonArray("exercises")) {
                JsonObject q = b.find("questions", "exerId", s(e.getAsJsonObject(), "exerId"));
                if (q == null) {
                    continue;
                }
                JsonObject answer = answer(rec, s(q, "exerId"));
                JsonObject row = PracticeApi.question(b, umc, q, answer);
                double full = e.getAsJsonObject().get("score").getAsDouble();
                row.addProperty("simExamScore", fmt(full));
                row.addProperty("score", fmt(full));
                row.addProperty("myScore", handedIn ? fmt(mark(paper, q, full, answer)) : "0");
                row.addProperty("prName", s(paper, "examName"));
                if (!handedIn) {
                    row.addProperty("rightKey", "");
                    row.addProperty("analyze", "");
                    row.addProperty("jcontent", "");
                }
                rows.add(row);
            }
            JsonObject out = Backend.ok("成功", rows);
            out.addProperty("useTime", i(rec, "useTime"));
            return out;
        });
        b.route("newsavesimexamrec2", r -> {
            JsonObject rec = openRecord(b, r);
            if (rec == null) {
                return Backend.fail("考试记录不存在");
            }
            if (rec.get("submitted").getAsBoolean()) {
                return Backend.fail("该试卷已交卷");
            }
            String error = keep(rec, r);
            return error != null ? Backend.fail(error) : Backend.ok("保存成功", "1");
        });
        b.route("newpostexerrecbysimexam3", r -> {
            JsonObject rec = openRecord(b, r);
            if (rec == null) {
                return Backend.fail("考试记录不存在");
            }
            if (rec.get("submitted").getAsBoolean()) {
                return Backend.fail("该试卷已交卷，请勿重复提交");
            }
            String error = keep(rec, r);
            if (error != null) {
                return Backend.fail(error);
            }
            JsonObject paper = b.find("papers", "simId", s(rec, "simId"));
            rec.addProperty("submitted", true);
            rec.addProperty("submitTime", LocalDateTime.now().format(TIME));
            return Backend.ok("交卷成功", result(b, paper, rec));
        });
        // getsimexamhistorylist/{umcId}/{page}?type: the handed-in attempts, newest first (page 0 = all)
        b.route("getsimexamhistorylist", r -> {
            if (b.find("userCourses", "umcId", r.arg(0)) == null) {
                return Backend.fail("课程不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : b.where("examRecords", "umcId", r.arg(0))) {
                JsonObject paper = b.find("papers", "simId", s(rec, "simId"));
                if (rec.get("submitted").getAsBoolean() && paper != null && s(paper, "practiceType").equals(r.param("type"))) {
                    rows.add(Backend.obj("srId", s(rec, "srId"), "srName", s(paper, "examName"), "srDate", s(rec, "submitTime"),
                            "time", i(rec, "useTime"), "score", rec.has("score") ? s(rec, "score") : fmt(scored(b, paper, rec)[0]),
                            "scoringMethod", i(paper, "scoringMethod"), "isRated", i(rec, "isRated"), "remark", s(rec, "remark")));
                }
            }
            rows.sort((x, y) -> s(y, "srDate").compareTo(s(x, "srDate")));
            int page = r.arg(1).matches("\\d+") ? Integer.parseInt(r.arg(1)) : 0;
            return Backend.ok("成功", page == 0 ? rows : Backend.page(rows, page, 10));
        });
        // faceRecognition: imageUrl = the user id, imageUrlUpload = the photo (Base64 JPEG)
        b.route("faceRecognition", r -> {
            if (b.find("users", "userId", r.param("imageUrl")) == null) {
                return Backend.fail("用户不存在");
            }
            byte[] photo;
            try {
                photo = Base64.getMimeDecoder().decode(r.param("imageUrlUpload"));
            } catch (IllegalArgumentException e) {
                photo = new byte[0];
            }
            boolean jpeg = photo.length > 3 && (photo[0] & 0xff) == 0xff && (photo[1] & 0xff) == 0xd8
                    && javax.imageio.ImageIO.read(new ByteArrayInputStream(photo)) != null;
            if (!jpeg) {
                return Backend.fail("未检测到人脸，请重新拍照");
            }
            JsonObject check = b.find("faceChecks", "userId", r.param("imageUrl"));
            if (check == null) {
                check = Backend.obj("userId", r.param("imageUrl"));
                b.table("faceChecks").add(check);
            }
            check.addProperty("time", System.currentTimeMillis());
            return Backend.obj("code", 200, "ret", 0, "message", "识别成功");
        });
    }

    // ---- papers and attempts ----

    /** Always open without a window; otherwise between its start and end. */
    static boolean isOpen(JsonObject paper) {
        String now = LocalDateTime.now().format(TIME);
        return s(paper, "startTime").isEmpty() || (now.compareTo(s(paper, "startTime")) >= 0 && now.compareTo(s(paper, "endTime")) <= 0);
    }

    static boolean faceChecked(Backend b, String userId) {
        JsonObject check = b.find("faceChecks", "userId", userId);
        return check != null && System.currentTimeMillis() - check.get("time").getAsLong() <= FACE_CHECK_MILLIS;
    }

    /** The handed-in attempts of an enrolment on a paper, oldest first. */
    static List<JsonObject> submitted(Backend b, String umcId, String simId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : b.where("examRecords", "umcId", umcId)) {
            if (s(rec, "simId").equals(simId) && rec.get("submitted").getAsBoolean()) {
                out.add(rec);
            }
        }
        out.sort((x, y) -> s(x, "submitTime").compareTo(s(y, "submitTime")));
        return out;
    }

    /** The attempt named by the form when it is the form's user's, on the form's paper and enrolment. */
    static JsonObject openRecord(Backend b, Backend.Request r) {
        JsonObject rec = b.find("examRecords", "srId", r.param("srId"));
        return rec != null && s(rec, "umcId").equals(r.param("umcId")) && s(rec, "userId").equals(r.param("userId"))
                && s(rec, "simId").equals(r.param("simId")) ? rec : null;
    }

    /** Keeps the form's answers (exerRecord), time used and position on the attempt; an error message or null. */
    static String keep(JsonObject rec, Backend.Request r) {
        JsonArray records;
        try {
            records = JsonParser.parseString(r.param("exerRecord")).getAsJsonArray();
        } catch (RuntimeException e) {
            return "答题记录无效";
        }
        JsonArray answers = new JsonArray();
        for (JsonElement e : records) {
            JsonObject a = e.getAsJsonObject();
            answers.add(Backend.obj("exerId", s(a, "exerId"), "userKey", s(a, "userKey"), "userKeyImg1", s(a, "userKeyImg1"),
                    "userKeyImg2", s(a, "userKeyImg2"), "userKeyImg3", s(a, "userKeyImg3")));
        }
        rec.add("answers", answers);
        rec.addProperty("useTime", r.param("useTime").matches("\\d+") ? Integer.parseInt(r.param("useTime")) : 0);
        rec.addProperty("lastPosition", r.param("lastPosition").matches("\\d+") ? Integer.parseInt(r.param("lastPosition")) : 0);
        return null;
    }

    static JsonObject answer(JsonObject rec, String exerId) {
        for (JsonElement e : rec.getAsJsonArray("answers")) {
            if (s(e.getAsJsonObject(), "exerId").equals(exerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- scoring ----

    static double totalScore(JsonObject paper) {
        double sum = 0;
        for (JsonElement e : paper.getAsJsonArray("exercises")) {
            sum += e.getAsJsonObject().get("score").getAsDouble();
        }
        return sum;
    }

    static boolean teacherMarked(JsonObject paper) {
        return i(paper, "scoringMethod") == 2 || i(paper, "scoringMethod") == 3;
    }

    /**
     * The mark of one answer. Single choice: the right key or nothing. Multiple choice: the right
     * key in full; a pick inside the right key gets a share (scoringRules 1: one equal share per
     * right letter picked; 2: half), anything else nothing. Subjective: on a teacher-marked paper
     * the teacher's mark (0 until marked), otherwise one equal share per key point of the
     * reference answer (rightKey, points split by ；) that the answer contains.
     */
    static double mark(JsonObject paper, JsonObject q, double full, JsonObject answer) {
        String key = answer == null ? "" : s(answer, "userKey");
        String right = s(q, "rightKey");
        switch (i(q, "questionType")) {
            case 1:
                return !key.isEmpty() && key.equals(right) ? full : 0;
            case 2:
                if (key.isEmpty()) {
                    return 0;
                }
                if (key.equals(right)) {
                    return full;
                }
                for (char c : key.toCharArray()) {
                    if (right.indexOf(c) < 0) {
                        return 0;
                    }
                }
                return i(q, "scoringRules") == 1 ? full * key.length() / right.length() : i(q, "scoringRules") == 2 ? full / 2 : 0;
            default:
                if (teacherMarked(paper)) {
                    return answer != null && answer.has("myScore") ? answer.get("myScore").getAsDouble() : 0;
                }
                int points = 0;
                int found = 0;
                for (String point : right.split("[；;]")) {
                    if (!point.trim().isEmpty()) {
                        points++;
                        found += key.contains(point.trim()) ? 1 : 0;
                    }
                }
                return points == 0 ? 0 : full * found / points;
        }
    }

    /** {score, objective, subjective, correct, waiting}: waiting = subjective answers a teacher has yet to mark. */
    static double[] scored(Backend b, JsonObject paper, JsonObject rec) {
        double[] out = new double[5];
        for (JsonElement e : paper.getAsJsonArray("exercises")) {
            JsonObject q = b.find("questions", "exerId", s(e.getAsJsonObject(), "exerId"));
            if (q == null) {
                continue;
            }
            double full = e.getAsJsonObject().get("score").getAsDouble();
            JsonObject answer = answer(rec, s(q, "exerId"));
            double m = mark(paper, q, full, answer);
            out[0] += m;
            out[i(q, "questionType") == 3 ? 2 : 1] += m;
            out[3] += correct(q, full, m) ? 1 : 0;
            out[4] += i(q, "questionType") == 3 && teacherMarked(paper) && (answer == null || !answer.has("myScore")) ? 1 : 0;
        }
        return out;
    }

    /** As the result screens count it: a choice is right with the full key, a subjective answer with more than half the marks. */
    static boolean correct(JsonObject q, double full, double mark) {
        return i(q, "questionType") == 3 ? mark > full / 2 : mark == full && full > 0;
    }

    /** The hand-in's QuestionResultBean.ResultsBean; stores the attempt's score once nothing awaits a teacher. */
    static JsonObject result(Backend b, JsonObject paper, JsonObject rec) {
        double[] sc = scored(b, paper, rec);
        rec.addProperty("isRated", sc[4] == 0 ? 1 : 0);
        if (sc[4] == 0) {
            rec.addProperty("score", fmt(sc[0]));
        }
        int[] num = new int[4];
        double[] got = new double[4];
        double[] full = new double[4];
        for (JsonElement e : paper.getAsJsonArray("exercises")) {
            JsonObject q = b.find("questions", "exerId", s(e.getAsJsonObject(), "exerId"));
            if (q != null) {
                int type = Math.min(3, Math.max(1, i(q, "questionType")));
                double f = e.getAsJsonObject().get("score").getAsDouble();
                num[type]++;
                full[type] += f;
                got[type] += mark(paper, q, f, answer(rec, s(q, "exerId")));
            }
        }
        int all = num[1] + num[2] + num[3];
        double highest = sc[0];
        for (JsonObject other : submitted(b, s(rec, "umcId"), s(rec, "simId"))) {
            highest = Math.max(highest, other.has("score") ? other.get("score").getAsDouble() : 0);
        }
        double sum = 0;
        int n = 0;
        for (JsonObject other : b.where("examRecords", "simId", s(rec, "simId"))) {
            if (other.has("score")) {
                sum += other.get("score").getAsDouble();
                n++;
            }
        }
        int used = i(rec, "useTime");
        return Backend.obj("submitTime", s(rec, "submitTime"), "allExerNum", String.valueOf(all),
                "correctNum", String.valueOf((int) sc[3]), "errNum", String.valueOf(all - (int) sc[3]),
                "score", fmt(sc[0]), "allScore", fmt(totalScore(paper)), "highestScore", fmt(highest),
                "averageScore", fmt(n == 0 ? 0 : sum / n),
                "allTime", i(paper, "examTime") > 0 ? i(paper, "examTime") + "分钟" : "不限时",
                "ansTime", used / 60 + "分" + used % 60 + "秒", "correctRate", fmt(all == 0 ? 0 : sc[3] * 100 / all),
                "objectivelyScore", fmt(sc[1]), "subjectiveScore", fmt(sc[2]),
                "radioScore", fmt(got[1]), "radioNum", String.valueOf(num[1]), "radioRate", rate(got[1], full[1]),
                "multipleScore", fmt(got[2]), "multipleNum", String.valueOf(num[2]), "multipleRate", rate(got[2], full[2]),
                "subjectiveExerNum", String.valueOf(num[3]), "subjectiveRate", rate(got[3], full[3]));
    }

    static String rate(double part, double whole) {
        return fmt(whole == 0 ? 0 : part * 100 / whole);
    }

    /** A number as the screens show it: whole numbers without decimals, others with one. */
    static String fmt(double v) {
        double r = Math.round(v * 10) / 10.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    static int i(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
