/*
 * Drives the course tab end to end against the in-memory backend: each test seeds or changes
 * backend tables, opens the tab as a student or teacher through courseTab, taps views by id, then
 * checks toasts, dialog titles, shared preferences and the extras of the screens started. Courses
 * are chosen through the picker from CourseTab and pick. The course card is reached through card,
 * and confirm accepts the open dialog. Where a test changes the backend after the tab has loaded,
 * it does so before the tap whose request should see the change.
 */
package com.talririo.bg.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseListActivity;
import com.talririo.bg.ui.course_introduction.CourseIntroductionActivity;
import com.talririo.bg.ui.favorites.FavoritesActivity;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.mock_test.MockTestListActivity;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;
import com.talririo.bg.ui.string_yati.StringYaTiListActivity;
import com.talririo.bg.ui.wrong_book.WrongBookActivity;

import org.junit.Test;

import backend.Backend;

/** A25–A30: the course tab, its picker, the gate in front of the course resources and the web pages it leads to. */
public class CourseTabJobsTest extends CourseTab {

    @Test
    public void a25_choosesSwitchesAndSearchesCourse() {
        // Seeds a wrong answer for user 1001 under course 2002; the expected count is read back
        // from all of that user's rows, so it includes this one whichever course the guide names.
        backend.table("wrongBook").add(Backend.obj("wrongId", "1", "userId", "1001", "courseId", "2002", "exerId", "5001"));
        int wrong = backend.where("wrongBook", "userId", "1001").size(); // an expired course's count too
        courseTab("student");
        assertEquals("高等数学（一）", guideCourse());
        // The banner's count is the user's whole wrong-book size: with n earlier rows for user
        // 1001 it reads 共n+1题.
        assertEquals("课程3 | 共" + wrong + "题", ((TextView) find(main, R.id.tv_wrong_amount)).getText().toString());
        // Dismissing with the box unticked leaves isPopupCourse unset, which is why the refresh
        // further down shows the guide again.
        tap(find(main, R.id.iv_i_know)); // 下次不再提示 left unticked

        RecyclerView list = picker();
        // The two section headers are rows too, so two headers plus three courses give 5.
        assertEquals(5, list.getAdapter().getItemCount()); // 我的课程 2001 2003 已学课程 2002
        ((EditText) find(main, R.id.et_word_key)).setText("线性");
        // The search is answered asynchronously, so the test polls until the filtered list holds 2
        // rows.
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 2);
        // Gives the filtered rows time to lay out before pick looks for the course's text.
        run(200);
        pick(list, "线性代数");
        assertEquals("课程已切换为线性代数", latestToast());
        // Switching stores the chosen course's id, 2003, in shared preferences under courseId.
        assertEquals("2003", SPStaticUtils.getString("courseId"));
        assertEquals("线性代数", ((TextView) find(main, R.id.tv_choose_course)).getText().toString());
        // A pull-to-refresh of course_learn reloads the card and, because the guide was not
        // suppressed, shows it again for the new course.
        refresh(find(main, R.id.course_learn));
        waitFor("the guide", () -> find(main, R.id.iv_i_know) != null);
        assertEquals("线性代数", guideCourse());
        ((CheckBox) find(main, R.id.cb_automatic)).setChecked(true);
        // Dismissing with cb_automatic ticked is what stores isPopupCourse as true.
        tap(find(main, R.id.iv_i_know));
        assertTrue(SPStaticUtils.getBoolean("isPopupCourse"));
    }

    /** The course the guide popup names (the card's header has a tv_choose_course too). */
    private String guideCourse() {
        // Searching from the parent of iv_i_know keeps textOf inside the popup's own views.
        return textOf((View) find(main, R.id.iv_i_know).getParent(), R.id.tv_choose_course);
    }

    @Test
    public void a25_placeholderCardsWithoutCourseLeadToTheShop() {
        // The teacher account opens the tab with no course chosen, so the card stays a
        // placeholder.
        courseTab("teacher");
        assertEquals("请选择课程", ((TextView) find(main, R.id.tv_choose_course)).getText().toString());
        tap(card());
        assertEquals("您还没有开通网校学习课程\n或您的课程已全部过期!", dialogTitle());
        confirm();
        Intent web = started(WebViewActivity.class);
        // With no course chosen, the web screen gets status 4 and an empty courseId.
        assertEquals("4", web.getStringExtra("status"));
        assertEquals("", web.getStringExtra("courseId"));
    }

    @Test
    public void a26_gateOpensTheCardsResources() {
        // Adds a cache entry holding video v4004_a to user course 3001, which the video screen
        // later stores under speakVideoVid3001.
        backend.find("userCourses", "umcId", "3001").add("cache", Backend.obj("", Backend.obj("pvid", "v4004_a", "prname", "函数的性质")));
        courseTab("student");
        // The first video row opens the video screen and stores the card's umcId, 3001.
        tap(row(card(), R.id.recycler_view_video, 0));
        started(SpeakVideoActivity.class);
        assertEquals("3001", SPStaticUtils.getString("umcId"));
        // The cached video id is written asynchronously, so the test polls for it.
        waitFor("the cached video", () -> "v4004_a".equals(SPStaticUtils.getString("speakVideoVid3001")));
        tap(row(card(), R.id.recycler_view_practice, 0));
        started(ChapterExerciseListActivity.class);
        tap(row(card(), R.id.recycler_view_practice, 2));
        // Practice row 2 opens the mock test list with practiceType 4; row 1 is not tapped here.
        assertEquals(4, started(MockTestListActivity.class).getIntExtra("practiceType", 0));
        tap(row(card(), R.id.recycler_view_practice, 3));
        started(StringYaTiListActivity.class);
        // Opening practice row 3 also stores the card's cstId, 8002.
        assertEquals("8002", SPStaticUtils.getString("cstId"));
    }

    @Test
    public void a26_gateBranchesOfTheSigningCheck() {
        courseTab("student");
        // Check value 2 on course 3001's row is set after the tab has loaded, so only the gate's
        // check sees it and answers with the pending-signature dialog.
        backend.find("userCourses", "umcId", "3001").addProperty("check", 2);
        tap(card().findViewById(R.id.ll_courseware_download));
        assertEquals("您以提交签约协议，等待协议通过即可开始学习", dialogTitle());
        // a refused or failed check opens the screen all the same
        backend.table("userCourses").remove(backend.find("userCourses", "umcId", "3001"));
        tap(card().findViewById(R.id.tv_choose_course));
        started(CourseIntroductionActivity.class);
    }

    @Test
    public void a27_signsThePendingAgreement() {
        courseTab("student");
        pick(picker(), "线性代数");
        // Lets the card reload for course 2003 before its header is tapped.
        run(500);
        tap(card().findViewById(R.id.tv_choose_course));
        // Course 2003 has an agreement that is not yet signed, so the gate asks for it first.
        assertEquals("您有未完成的协议，需要签约协议后进行学习", dialogTitle());
        confirm();
        Intent web = started(WebViewActivity.class);
        assertEquals("16", web.getStringExtra("status"));
        // The signing page's path carries the agreement id and order id as query parameters.
        assertEquals("/me/signingDetail?id=9201&orderId=9303&type=1", web.getStringExtra("url"));
    }

    @Test
    public void a28_buysAnExpiredCourseOrClassType() {
        courseTab("student");
        // 英语（二） is course 2002, listed under 已学课程; picking it opens a purchase dialog instead of
        // switching.
        pick(picker(), "英语（二）");
        assertEquals("您所选的课程已过期，继续学习需要购买该课程，是否购买", dialogTitle());
        confirm();
        // Accepting passes the expired course's id, 2002, to the shop page.
        assertEquals("2002", started(WebViewActivity.class).getStringExtra("courseId"));
        pick(picker(), "线性代数");
        run(500);
        // The second video row of course 2003 has an expired class type, so the gate offers a
        // purchase for that course.
        tap(row(card(), R.id.recycler_view_video, 1));
        assertEquals("您所选的课程班型已过期，是否前往购买", dialogTitle());
        confirm();
        Intent web = started(WebViewActivity.class);
        assertEquals("4", web.getStringExtra("status"));
        assertEquals("2003", web.getStringExtra("courseId"));
    }

    @Test
    public void a29_opensThePreExamSecretTraining() {
        courseTab("student");
        // The pre-exam training button goes straight to the web page without a gate dialog.
        tap(card().findViewById(R.id.ll_secret_training));
        Intent web = started(WebViewActivity.class);
        assertEquals("12", web.getStringExtra("status"));
        assertEquals("9101", web.getStringExtra("reviewId"));
        // The page gets the review id 9101 and the cst id 8103 as separate extras.
        assertEquals("8103", web.getStringExtra("secretDataCstId"));
    }

    @Test
    public void a30_opensWrongBookAndFavorites() {
        courseTab("student");
        // The wrong book and favorites entries live on the main screen, so both are found from
        // main.
        tap(find(main, R.id.ll_wrong_book));
        started(WrongBookActivity.class);
        tap(find(main, R.id.ll_favorites));
        started(FavoritesActivity.class);
    }
}
