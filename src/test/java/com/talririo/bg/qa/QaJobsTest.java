/*
 * Exercises the Q&A features through the UI: the student's own questions and their threads, asking
 * from the wrong book with a picture, the teacher's three answer lists and answering, and error
 * reports on wrong-book questions. Most tests enter from the home screen's more popup through
 * qaZone, which opens either the student's question list or the teacher zone depending on who
 * signed in. Tests change the seeded tables directly to set up a case, such as deleting a question
 * while its thread is open or adding a wrong-book row, then read the tables back to check what a
 * screen wrote. The teacher zone's pages are reached through its fragments by index.
 */
package com.talririo.bg.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;


import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talririo.bg.R;
import com.talririo.bg.AppTest;
import com.talririo.bg.ui.answer_publish.AnswerActivity;
import com.talririo.bg.ui.answer_publish.PublishActivity;
import com.talririo.bg.ui.my_question.MyQuestionActivity;
import com.talririo.bg.ui.my_question.MyQuestionDetailsActivity;
import com.talririo.bg.ui.my_question.MyQuestionPublishActivity;
import com.talririo.bg.ui.report_error.ReportErrorActivity;
import com.talririo.bg.ui.teacher.TeacherAnswerActivity;
import com.talririo.bg.ui.teacher.TeacherAnswerDetailsActivity;
import com.talririo.bg.ui.teacher.TeacherAnswersActivity;
import com.talririo.bg.ui.title_details.TitleDetailsActivity;
import com.talririo.bg.ui.wrong_book.WrongBookActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import backend.Backend;

/** A18 the Q&A zone from the home's more popup; S34–S43 students' questions and teachers' answers. */
@Config(qualifiers = "w360dp-h2000dp")   // a tall screen: every row of the lists is laid out
public class QaJobsTest extends AppTest {
    /**
     * Texts of seeded questions used to find their rows: one already answered, one waiting, one
     * asked about a lecture and still unanswered, and one follow-up.
     */
    private static final String ANSWERED = "为什么 x 不能等于 0？";
    private static final String WAITING = "值域为什么不含 0？";
    private static final String LECTURE = "视频里第二个例题没听懂";
    private static final String FOLLOW_UP = "那 x 小于 0 可以吗？";

    @Test
    public void a18s35ListsMyQuestions() {
        MyQuestionActivity mine = myQuestions(signIn("student", "123456"));
        View answered = row(text(mine, ANSWERED));
        assertEquals("已回答", textOf(answered, R.id.tv_reply));
        // Only an answered question shows the tv_read view.
        assertTrue(answered.findViewById(R.id.tv_read).isShown());
        assertEquals("未回答", textOf(row(text(mine, LECTURE)), R.id.tv_reply));
        // The tall screen lays out every row, so the child count equals the student's three
        // questions.
        assertEquals(3, ((ViewGroup) mine.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void s36s39CommentsLikesAndOpensTheExercise() {
        MyQuestionDetailsActivity thread = thread(myQuestions(signIn("student", "123456")), ANSWERED);
        // 答疑区(2) counts the two replies seeded on the answered question.
        waitFor("the replies", () -> "答疑区(2)".equals(textOf(thread, R.id.tv_area)));
        click(thread, R.id.tv_post);
        // An empty comment is rejected with a toast before anything is posted.
        assertEquals("请输入评论", latestToast());
        type(thread, R.id.et_content, "懂了");
        click(thread, R.id.tv_post);
        waitForToast("评论成功");
        waitFor("the new reply", () -> text(thread, "懂了") != null);
        click(thread, R.id.ll_answer_good);                 // like, then take it back
        // The question's like count goes from 1 to 2 and back to 1 when it is tapped again.
        waitFor("the like", () -> "2".equals(textOf(thread, R.id.tv_good_num)));
        click(thread, R.id.ll_answer_good);
        waitFor("the like taken back", () -> "1".equals(textOf(thread, R.id.tv_good_num)));
        View reply = row(text(thread, "谢谢老师，我也明白了"));
        // This reply is already liked by the student, so the tap takes the like back and its count
        // drops to 0.
        reply.findViewById(R.id.ll_answer_good).performClick();
        waitFor("the reply like taken back", () -> "0".equals(textOf(row(text(thread, "谢谢老师，我也明白了")), R.id.tv_good_num)));
        click(thread, R.id.tv_from_position);
        TitleDetailsActivity source = follow(TitleDetailsActivity.class);
        waitFor("the exercise", () -> "正确答案：A".equals(textOf(source, R.id.tv_right_key)));
        // The exercise screen shows an accuracy of 80 for this question.
        assertEquals("80", textOf(source, R.id.tv_do_right));
        // The question is removed from the table while its thread stays open, so the next comment
        // is refused with 该提问已删除.
        backend.table("questionsQa").remove(backend.find("questionsQa", "qid", "12001"));   // deleted meanwhile
        type(thread, R.id.et_content, "还在吗");
        click(thread, R.id.tv_post);
        waitForToast("该提问已删除");
    }

    @Test
    public void s37s38AsksAFollowUpAndDeletesMyQuestion() {
        MyQuestionActivity mine = myQuestions(signIn("student", "123456"));
        MyQuestionDetailsActivity thread = thread(mine, LECTURE);
        // The follow-up screen opens with the lecture question's origin filled in.
        click(thread, R.id.tv_question);
        MyQuestionPublishActivity publish = follow(MyQuestionPublishActivity.class);
        assertEquals("发自：第一节 函数的概念>函数的定义", textOf(publish, R.id.tv_from_position));
        type(publish, R.id.et_content, "第三个例题呢？");
        click(publish, R.id.tv_post);
        waitForToast("提问成功");
        // The list is refreshed to show the follow-up just posted.
        refresh(mine.getWindow().getDecorView());
        waitFor("the follow-up", () -> text(mine, "第三个例题呢？") != null);
        // The delete icon is shown on the student's own question, unlike on someone else's in the
        // s34 test.
        assertTrue(thread.findViewById(R.id.iv_subtitle).isShown());
        click(thread, R.id.iv_subtitle);
        confirm();
        waitForToast("删除提问成功");
        // After the delete is confirmed, the thread closes and the question leaves the list.
        assertTrue(thread.isFinishing());
        refresh(mine.getWindow().getDecorView());
        waitFor("the question gone", () -> text(mine, LECTURE) == null);
    }

    @Test
    public void s34AsksAQuestionWithAPictureOnAWrongBookExercise() throws Exception {
        WrongBookActivity book = wrongBook("student");
        // For a student, this button opens the list of questions asked on the exercise.
        click(book, R.id.ll_stu_question);
        AnswerActivity answers = follow(AnswerActivity.class);
        waitFor("the questions", () -> text(answers, WAITING) != null);
        row(text(answers, WAITING)).findViewById(R.id.ll_answer_good).performClick();
        // The like raises the waiting question's count from 0 to 1.
        waitFor("the like", () -> "1".equals(textOf(row(text(answers, WAITING)), R.id.tv_good_num)));
        row(text(answers, WAITING)).performClick();                 // someone else's: no delete icon
        assertFalse(follow(MyQuestionDetailsActivity.class).findViewById(R.id.iv_subtitle).isShown());
        click(answers, R.id.ll_go_publish);
        PublishActivity publish = follow(PublishActivity.class);
        click(publish, R.id.tv_post);
        // Posting with no text is rejected with 请输入您的问题.
        assertEquals("请输入您的问题", latestToast());
        type(publish, R.id.et_content, "B 为什么不对？");
        // The storage permission is granted so that choosing a picture gets past the permission
        // check.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        click(publish, R.id.iv_add_pic);
        find(publish, R.id.tv_select_img).performClick();
        // A small temporary .jpg file serves as the chosen picture, through its compress path.
        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        // Calls the picture selector's static result listener directly with the one picture, in
        // place of a gallery.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));   // the gallery's answer
        click(publish, R.id.tv_post);
        waitForToast("提问成功");
        refresh(answers.getWindow().getDecorView());
        waitFor("the new question", () -> text(answers, "B 为什么不对？") != null);
        // The new question's row shows its first picture slot.
        assertTrue(row(text(answers, "B 为什么不对？")).findViewById(R.id.iv_qpic1).isShown());
    }

    @Test
    public void a18s40ListsWaitingAnsweredAndFollowedUpQuestions() {
        TeacherAnswerActivity zone = teacherZone();
        // Pages 0, 1 and 2 are filled by separate loads, so the test waits until every expected
        // row is on its page.
        waitFor("the lists", () -> text(page(zone, 0), WAITING) != null && text(page(zone, 0), LECTURE) != null
                && text(page(zone, 1), ANSWERED) != null && text(page(zone, 2), FOLLOW_UP) != null);
        // Each question appears only on the page that matches its state.
        assertNull(text(page(zone, 0), ANSWERED));
        assertNull(text(page(zone, 1), WAITING));
    }

    @Test
    public void s41s42AnswersMoveQuestionsFromWaitingToAnswered() {
        TeacherAnswerActivity zone = teacherZone();
        waitFor("the waiting questions", () -> text(zone, WAITING) != null);
        row(text(zone, WAITING)).findViewById(R.id.tv_answer).performClick();
        TeacherAnswersActivity answer = follow(TeacherAnswersActivity.class);
        // One other question was asked on the same exercise as the waiting one.
        waitFor("the same exercise's questions", () -> "同题提问(1)".equals(textOf(answer, R.id.tv_area)));
        click(answer, R.id.tv_post);
        // An empty answer is rejected before posting.
        assertEquals("请输入解答内容", latestToast());
        type(answer, R.id.et_content, "写成 (-∞,0)∪(0,+∞)");
        click(answer, R.id.tv_post);
        waitForToast("解答成功");
        // The lecture question is answered through its detail screen's comment box instead of the
        // answer screen.
        row(text(zone, LECTURE)).performClick();
        TeacherAnswerDetailsActivity detail = follow(TeacherAnswerDetailsActivity.class);
        click(detail, R.id.tv_post);
        assertEquals("请输入评论", latestToast());
        type(detail, R.id.et_content, "第二个例题看讲义第 3 页");
        click(detail, R.id.tv_post);
        waitForToast("评论成功");
        waitFor("the answer in the thread", () -> text(detail, "第二个例题看讲义第 3 页") != null);
        refresh(page(zone, 0));
        // After both answers, the waiting page shows its empty text and both questions appear on
        // the answered page.
        waitFor("an empty waiting list", () -> text(page(zone, 0), "暂无待解答") != null);
        refresh(page(zone, 1));
        waitFor("both answered", () -> text(page(zone, 1), WAITING) != null && text(page(zone, 1), LECTURE) != null);
    }

    @Test
    public void s43ReportsAnErrorInAQuestionOfTheWrongBook() {
        // Copies enrollment 3001 as 3004 for user 1004 and gives that user exercise 5001 in the
        // wrong book of course 2001.
        JsonObject course = backend.find("userCourses", "umcId", "3001").deepCopy();
        course.addProperty("umcId", "3004");
        course.addProperty("userId", "1004");
        backend.table("userCourses").add(course);
        backend.table("wrongBook").add(Backend.obj("wrongId", "9", "userId", "1004", "courseId", "2001", "exerId", "5001"));
        WrongBookActivity book = wrongBook("teacher");
        // For the teacher, the wrong book's question button reads 我要报错 and opens the error report.
        assertEquals("我要报错", textOf(book, R.id.tv_stu_question));
        click(book, R.id.ll_stu_question);
        ReportErrorActivity report = follow(ReportErrorActivity.class);
        assertEquals("来自：高等数学（一）>错题本", textOf(report, R.id.tv_from_position));
        click(report, R.id.tv_submit);
        // Submitting without a type is rejected with 请选择错误类型.
        assertEquals("请选择错误类型", latestToast());
        click(report, R.id.tv_type_3);
        type(report, R.id.et_content, "解析少了一步");
        click(report, R.id.tv_submit);
        waitForToast("提交成功，感谢您的反馈");
        // Choosing tv_type_3 is stored as reportType 3 on the report for exercise 5001.
        assertEquals("3", backend.find("errorReports", "exerId", "5001").get("reportType").getAsString());
    }

    /** The home's more popup → 答疑. */
    private void qaZone(Activity main) {
        // The more button is tapped only once it is shown, and run(300) lets the popup appear
        // before 答疑 is tapped.
        waitFor("the more button", () -> find(main, R.id.iv_more) != null && find(main, R.id.iv_more).isShown());
        find(main, R.id.iv_more).performClick();
        run(300);
        find(main, R.id.tv_question).performClick();
    }

    private MyQuestionActivity myQuestions(Activity main) {
        qaZone(main);
        MyQuestionActivity mine = follow(MyQuestionActivity.class);
        // Waits for the answered question so the list has loaded before it is returned.
        waitFor("my questions", () -> text(mine, ANSWERED) != null);
        return mine;
    }

    private MyQuestionDetailsActivity thread(MyQuestionActivity mine, String question) {
        row(text(mine, question)).performClick();
        return follow(MyQuestionDetailsActivity.class);
    }

    private TeacherAnswerActivity teacherZone() {
        qaZone(signIn("teacher", "123456"));
        return follow(TeacherAnswerActivity.class);
    }

    /** Signs in and opens the wrong book of course 2001 from the course tab, its first question shown. */
    private WrongBookActivity wrongBook(String user) {
        courseTab(user);
        // Waits until the stored courseId is 2001, so the wrong book opens for that course.
        waitFor("course 2001", () -> "2001".equals(SPStaticUtils.getString("courseId")));
        click(main, R.id.ll_wrong_book);
        WrongBookActivity book = follow(WrongBookActivity.class);
        // The book is returned only once option A of its first question is shown.
        waitFor("the question", () -> find(book, R.id.ll_a) != null && find(book, R.id.ll_a).isShown());
        return book;
    }

    /** Page n (待解答, 已解答, 已追问) of the teacher zone. */
    private static View page(TeacherAnswerActivity zone, int n) {
        // Relies on the fragment manager listing the zone's fragments in page order: 0 for
        // waiting, 1 for answered, 2 for followed up.
        return zone.getSupportFragmentManager().getFragments().get(n).getView();
    }
}
