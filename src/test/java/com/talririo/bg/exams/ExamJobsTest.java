/*
 * Covers the mock and final exam flows: listing papers, reading an unopened paper, answering,
 * leaving and resuming, handing in by hand or at time-out, retaking within the attempt limit, a
 * face check before a final exam, and reopening past attempts from the history. Screens are
 * reached through the ExamTest helpers, and time moves through Robolectric's main looper with
 * idleFor, so countdowns and the automatic hand-in run without real waiting. Results are checked
 * both on screen and in the backend's examRecords table, where a test reads the last row as the
 * attempt it just started.
 */
package com.talririo.bg.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talririo.bg.R;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.mock_test.MockTestActivity;
import com.talririo.bg.ui.mock_test.MockTestDetailsActivity;
import com.talririo.bg.ui.mock_test.MockTestHistoryActivity;
import com.talririo.bg.ui.mock_test.MockTestListActivity;
import com.talririo.bg.ui.question_details.QuestionDetailsActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;
import com.talririo.bg.ui.question_result.QuestionResultMockActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Backend;

public class ExamJobsTest extends ExamTest {

    @Test
    public void s19ListsOpenAndUnopenedPapersWithTheStats() {
        MockTestListActivity list = exams("模拟考试");
        // Joins the title, completion rate and average score with spaces, e.g. "模拟考试 66% 74".
        assertEquals("模拟考试 66% 74", textOf(list, R.id.tv_center_title) + " " + textOf(list, R.id.tv_completion_rate)
                + " " + textOf(list, R.id.tv_average_score));
        // Tab 0 holds the open papers and tab 1 the unopened ones.
        RecyclerView open = papers(list, 0);
        assertEquals(2, open.getAdapter().getItemCount());
        assertEquals("高等数学（一）模拟试卷（一）", text(open, 0, R.id.tv_exam_name));
        // The attempt count and the limit are joined without a space, so "1次/3次" reads as one
        // attempt used of three.
        assertEquals("不限时 1次/3次 65", text(open, 0, R.id.tv_open_time) + " " + text(open, 0, R.id.tv_tested_count)
                + text(open, 0, R.id.tv_total) + " " + text(open, 0, R.id.tv_last_score));
        // The second paper's score is followed by the note that a teacher grades it.
        assertEquals("82分，分数由教师评分", text(open, 1, R.id.tv_last_score) + text(open, 1, R.id.tv_score_end));
        RecyclerView unopened = papers(list, 1);
        assertEquals(1, unopened.getAdapter().getItemCount());
        // An unopened paper shows its opening window in place of 不限时.
        assertEquals("2030-06-01 09:00 至 2030-06-01 11:00", text(unopened, 0, R.id.tv_open_time));
    }

    @Test
    public void s20ShowsAnUnopenedPapersDetails() {
        // Tapping a row of the unopened tab opens the paper's details, not the exam.
        row(papers(exams("模拟考试"), 1), 0).performClick();
        MockTestDetailsActivity details = follow(MockTestDetailsActivity.class);
        assertEquals("高等数学（一）模拟试卷（三）", textOf(details, R.id.tv_exam_name));
        // Duration, question count and total marks, joined with spaces.
        assertEquals("120分钟 2 100分", textOf(details, R.id.tv_exam_time) + " " + textOf(details, R.id.tv_exam_num)
                + " " + textOf(details, R.id.tv_total_score));
        assertEquals("高等数学（一）", textOf(details, R.id.tv_course));
    }

    /** Scoring: two right, one wrong, a multiple choice in part (2 of 3 letters of 15), two not answered. */
    @Test
    public void s21TakesAnExamAndHandsItIn() {
        MockTestListActivity list = exams("模拟考试");
        // Named left because this first attempt is abandoned and later resumed.
        MockTestActivity left = startExam(list, 0);
        pick(left, 0, R.id.ll_a);
        pick(left, 1, R.id.ll_b);
        pick(left, 2, R.id.ll_a);
        click(left, R.id.rl_next);
        // Two of the three right letters on the multiple choice at index 4 earn part of its marks.
        pick(left, 4, R.id.ll_a, R.id.ll_c);
        // half an hour on, the user leaves; the resumed attempt keeps the answers and runs on from the time used
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        click(left, R.id.iv_back);
        // confirm returns the title of the back dialog and accepts it.
        assertEquals("考试尚未交卷，退出将保存当前答题进度，确定退出吗？", confirm());
        // The progress is saved before the screen finishes, so the test waits for finishing rather
        // than returning at once.
        waitFor("the save", left::isFinishing);
        // Starting paper 0 again resumes the saved attempt instead of opening a new one.
        MockTestActivity exam = startExam(list, 0);
        waitFor("the questions", () -> "(1/6)".equals(textOf(exam, R.id.tv_subtitle)));
        // The paper runs 90 minutes and 30 were used, so the countdown starts below an hour, at
        // 00:59.
        assertEquals("00:59:", textOf(exam, R.id.tv_countdown).substring(0, 6));
        // Questions at index 0, 1, 2 and 4 were answered, which leaves 2 of the 6.
        assertEquals("您还有2道题未作答，确定要交卷吗？", handIn(exam));
        QuestionResultMockActivity result = follow(QuestionResultMockActivity.class);
        // Score 50, 2 correct, and 4 wrong: the wrong one, the partial one and the two unanswered
        // count as wrong, so 6 - 2 = 4.
        assertEquals("50 2 4", textOf(result, R.id.tv_score) + " " + textOf(result, R.id.tv_correct_number)
                + " " + textOf(result, R.id.tv_wrong_number));
        assertEquals("40/4 57.1%", textOf(result, R.id.tv_question_type_score1) + " " + textOf(result, R.id.tv_scoring_rate1));
        // The two question types' scores, 40 and 10, add up to the total of 50.
        assertEquals("10/2 33.3%", textOf(result, R.id.tv_question_type_score2) + " " + textOf(result, R.id.tv_scoring_rate2));
        // Record 7103 is the resumed attempt; the hand-in stored its score on the backend.
        assertEquals("50", backend.find("examRecords", "srId", "7103").get("score").getAsString());
        // The time used carries over from the first sitting, so at least the 1800 seconds idled
        // are recorded.
        assertTrue(backend.find("examRecords", "srId", "7103").get("useTime").getAsInt() >= 1800);
    }

    /** A multiple choice keeps its first letter when another question is answered before the second. */
    @Test
    public void s21KeepsAMultipleChoiceAcrossAnotherAnswer() {
        MockTestActivity exam = startExam(exams("模拟考试"), 0);
        ViewPager2 pager = exam.findViewById(R.id.view_pager);
        waitFor("the questions", () -> "(1/6)".equals(textOf(exam, R.id.tv_subtitle)));
        // Questions are reached through the pager directly, so each answer is given on a freshly
        // bound page.
        pager.setCurrentItem(4);
        pick(exam, 4, R.id.ll_a);
        pager.setCurrentItem(2);
        pick(exam, 2, R.id.ll_b);                      // a single choice: the next question is bound again
        pager.setCurrentItem(4);
        // Adds the second letter after the page has been rebound.
        pick(exam, 4, R.id.ll_c);
        handIn(exam);
        follow(QuestionResultMockActivity.class);
        JsonArray records = backend.table("examRecords");
        // The last examRecords row is this attempt, and its answers follow the order of the
        // questions.
        JsonArray answers = records.get(records.size() - 1).getAsJsonObject().getAsJsonArray("answers");
        // Both letters are kept, in order, as "AC".
        assertEquals("AC", answers.get(4).getAsJsonObject().get("userKey").getAsString());
    }

    /** Time runs out: the paper is handed in by itself; the result offers a retake while attempts remain. */
    @Test
    public void s22HandsInAtTimeOutAndRetakesWithinTheLimit() {
        MockTestActivity exam = startExam(exams("模拟考试"), 0);
        pick(exam, 0, R.id.ll_a);
        // Ninety minutes is the paper's full time, so the countdown ends and the app hands in by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90));
        assertEquals("考试时间到，系统已自动交卷", latestToast());
        QuestionResultMockActivity result = follow(QuestionResultMockActivity.class);
        // One right answer gives 20 points; 65 is the earlier attempt's score from the list; 1
        // correct of 6 is 16.7%.
        assertEquals("20 65/100 90分钟 16.7%", textOf(result, R.id.tv_score) + " " + textOf(result, R.id.tv_history_highest_score)
                + " " + textOf(result, R.id.tv_total_time) + " " + textOf(result, R.id.tv_correct_rate));
        click(result, R.id.tv_view_resolution);
        Intent analysis = nextStarted();
        assertEquals(QuestionDetailsActivity.class.getName(), analysis.getComponent().getClassName());
        // The analysis gets the practice data, whose first question's right key is A, the letter
        // picked.
        assertEquals("A", ((BasePracticeBean) analysis.getSerializableExtra("basePracticeBean")).getResults().get(0).getRightKey());
        click(result, R.id.tv_test_again);              // attempt 3 of 3, started empty
        MockTestActivity retake = follow(MockTestActivity.class);
        waitFor("the questions", () -> "(1/6)".equals(textOf(retake, R.id.tv_subtitle)));
        // The retake starts empty, so all 6 questions are reported unanswered.
        assertEquals("您还有6道题未作答，确定要交卷吗？", handIn(retake));
        // With the third of three attempts used, the result no longer offers a retake.
        assertEquals(View.GONE, follow(QuestionResultMockActivity.class).findViewById(R.id.tv_test_again).getVisibility());
    }

    /** Time runs out while the hand-in is being confirmed: the paper is handed in once. */
    @Test
    public void s22HandsInOnceWhenTimeRunsOutDuringTheConfirm() {
        MockTestActivity exam = startExam(exams("模拟考试"), 0);
        pick(exam, 0, R.id.ll_a);
        click(exam, R.id.ll_answer_sheet);
        find(exam, R.id.tv_finish_up_job).performClick();
        dialogTitle();
        // Keeps the confirm button of the hand-in dialog so it can be tapped after the time-out.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90));
        // The time-out hands in and opens the result while the dialog is still up.
        follow(QuestionResultMockActivity.class);
        // Tapping the stale confirm afterwards only repeats the time-out toast.
        confirm.performClick();
        run(500);
        assertEquals("考试时间到，系统已自动交卷", latestToast());
        // No second result screen is started, so the paper was handed in once.
        assertNull(nextStarted());
    }

    /** A refused hand-in can be tried again. */
    @Test
    public void s21HandsInAgainAfterARefusal() {
        MockTestActivity exam = startExam(exams("模拟考试"), 0);
        pick(exam, 0, R.id.ll_a);
        // The last record is this attempt; taking it off the backend makes the hand-in fail with
        // 考试记录不存在.
        JsonArray records = backend.table("examRecords");
        JsonElement attempt = records.get(records.size() - 1);
        records.remove(attempt);
        handIn(exam);
        waitForToast("考试记录不存在");
        // Restoring the record lets the same exam screen hand in successfully on the next try.
        records.add(attempt);
        handIn(exam);
        follow(QuestionResultMockActivity.class);
    }

    /** The server refuses a start past the limit that a stale list still offers; the reloaded list refuses it itself. */
    @Test
    public void refusesAStartPastTheAttemptLimit() {
        MockTestListActivity list = exams("模拟考试");
        for (String srId : new String[]{"7201", "7202"}) {
            // Two more submitted attempts of paper 7001 for this user bring the count to the limit
            // of 3; each gets a distinct submitTime from the fourth character of its srId.
            backend.table("examRecords").add(Backend.obj("srId", srId, "umcId", "3001", "userId", "1001", "simId", "7001",
                    "submitted", true, "submitTime", "2025-05-2" + srId.charAt(3), "score", "50", "answers", new JsonArray()));
        }
        // The list was loaded before these rows were added, so it still offers the start, and the
        // server refuses it.
        MockTestActivity exam = startExam(list, 0);
        waitForToast("该考试的考试次数已用完");
        // No questions were loaded, so the subtitle stays empty.
        assertEquals("", textOf(exam, R.id.tv_subtitle));
        click(exam, R.id.iv_back);
        click(list, R.id.iv_back);                      // the list again from the course tab
        MockTestListActivity reloaded = entry("模拟考试");
        // The reloaded list knows the limit is reached and refuses the start itself, with its own
        // toast.
        row(papers(reloaded, 0), 0).findViewById(R.id.tv_start_exam).performClick();
        assertEquals("该模拟考试的考试次数已用完", latestToast());
        // The refusal starts no screen.
        assertNull(nextStarted());
    }

    /** A final exam asks for a face photo first: a photo that is no picture is refused, a JPEG lets the exam start. */
    @Test
    public void s21ChecksTheFaceBeforeAFinalExam() throws Exception {
        MockTestListActivity list = exams("期末考试");
        // Final exams hide the practice section of the list.
        assertEquals(View.GONE, list.findViewById(R.id.ll_practice).getVisibility());
        // Camera permission is granted up front so the confirm leads straight to the camera.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        row(papers(list, 0), 0).findViewById(R.id.tv_start_exam).performClick();
        assertEquals("本场考试需要进行人脸识别验证身份，是否开始拍照？", confirm());
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), nextStarted().getComponent().getClassName());
        File photo = File.createTempFile("face", ".jpg");
        // Bytes that are not an image are refused with the no-face toast.
        Files.write(photo.toPath(), "not a picture".getBytes());
        shoot(photo);
        waitForToast("未检测到人脸，请重新拍照");
        // Overwrites the same file with a real 64×64 JPEG, which passes the check.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shoot(photo);
        waitForToast("人脸识别通过");
        MockTestActivity exam = follow(MockTestActivity.class);
        // This final exam has 4 questions.
        waitFor("the questions", () -> "(1/4)".equals(textOf(exam, R.id.tv_subtitle)));
    }

    @Test
    public void s23ReopensAPastAttemptFromTheHistory() {
        // The subtitle icon opens the attempt history.
        click(exams("模拟考试"), R.id.iv_subtitle);
        RecyclerView rows = follow(MockTestHistoryActivity.class).findViewById(R.id.recycler_view);
        waitFor("the attempts", () -> rows.getAdapter().getItemCount() == 2);
        // The first row shows the second paper's attempt, scored 82.
        assertEquals("高等数学（一）模拟试卷（二） 82 45", text(rows, 0, R.id.tv_sr_name) + " " + text(rows, 0, R.id.tv_score)
                + " " + text(rows, 0, R.id.tv_quiz_time));
        row(rows, 1).performClick();
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        // The second row reopens the first paper's attempt with 4 correct and 2 wrong.
        assertEquals("高等数学（一）模拟试卷（一） 4 2", textOf(result, R.id.tv_test_paper) + " " + textOf(result, R.id.tv_correct_number)
                + " " + textOf(result, R.id.tv_wrong_number));
        // A result reopened from the history offers no retake.
        assertFalse(result.findViewById(R.id.tv_test_again).isShown());
    }

    /** An attempt reopened after the session ended leads to the sign-in, not into the attempt. */
    @Test
    public void s23LeadsToTheSignInWhenTheSessionHasEnded() {
        click(exams("模拟考试"), R.id.iv_subtitle);
        RecyclerView rows = follow(MockTestHistoryActivity.class).findViewById(R.id.recycler_view);
        waitFor("the attempts", () -> rows.getAdapter().getItemCount() == 2);
        // From here the recall request answers with ret 14 and a message, in place of the attempt.
        backend.route("gensimexamrecallnew", r -> Backend.obj("code", 200, "ret", 14, "message", "您的账号已在其他设备登录", "results", null));
        row(rows, 1).performClick();
        // The message is shown in a dialog, and accepting it leads to the sign-in screen.
        assertEquals("您的账号已在其他设备登录", confirm());
        started(LoginActivity.class);
    }

    /** The camera's answer: the photo taken. */
    private void shoot(File photo) {
        // Calls the static listener of the picture selector directly, as the camera would on
        // return; the listener is the one set up when the camera was started.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }
}
