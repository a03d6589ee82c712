/*
 * Checks the wrong-question book and the favorites of course 2001, reached from the student's
 * course tab. Tests change backend tables directly, either to set up data or to change a row while
 * the app is using it. open() signs in, taps the entry and follows the started screen. remove()
 * taps a button and confirms the dialog that asks the given question. page() gives an option view
 * on a pager page, which is clicked to answer. pages() reads the pager's item count, which shows
 * questions leaving.
 */
package com.talririo.bg.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.adapter.BasePracticeAdapter;
import com.talririo.bg.ui.favorites.FavoritesActivity;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;
import com.talririo.bg.ui.wrong_book.WrongBookActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Backend;

/** S27–S33: the wrong book and the favorites, opened from the course tab (course 2001). */
@Config(qualifiers = "w360dp-h1600dp")
public class WrongFavoritesTest extends AppTest {

    @Test
    public void s27RedoesTheWrongQuestions() {
        // Adds wrong entry 9 for exercise 5005, making three questions in the book: 5004, 5006 and
        // 5005.
        backend.table("wrongBook").add(Backend.obj("wrongId", "9", "userId", "1001", "courseId", "2001", "exerId", "5005"));
        WrongBookActivity book = open(R.id.ll_wrong_book, WrongBookActivity.class);
        assertEquals("（高等数学（一））", textOf(book, R.id.tv_course_name));
        page(book, 0, R.id.ll_a).performClick();            // 5004: wrong, the answer shows
        // Gives the answer time to render before the verdict is read.
        run(300);
        assertEquals("回答错误！", ((TextView) find(book, R.id.tv_is_right)).getText().toString());
        click(book, R.id.rl_next);
        // Only waits for page 1 to show. The question is removed rather than answered.
        page(book, 1, R.id.ll_b);                             // 5006: mastered, removed (S28)
        remove(book, R.id.ll_move_error_book, "我会了，是否同时删除本错题？");
        waitFor("two pages left", () -> pages(book) == 2);
        page(book, 1, R.id.ll_c).performClick();            // 5005: right, the last one
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        assertEquals("高等数学（一）错题本", textOf(result, R.id.tv_test_paper));
        // Example: 5004 was wrong and 5005 right. 5006 was removed without an answer, so the
        // counts are 2 total, 1 right and 1 wrong.
        assertEquals("2", textOf(result, R.id.tv_total_questions));
        assertEquals("1", textOf(result, R.id.tv_correct_number));
        assertEquals("1", textOf(result, R.id.tv_wrong_number));
    }

    @Test
    public void s28RemovesMasteredQuestionsAndClosesAfterTheLast() {
        WrongBookActivity book = open(R.id.ll_wrong_book, WrongBookActivity.class);
        page(book, 0, R.id.ll_a);
        // The entry is deleted after the page shows. The app's removal then hits a missing row,
        // gets the not-found toast, and keeps both pages.
        backend.table("wrongBook").remove(backend.find("wrongBook", "wrongId", "1"));   // gone meanwhile
        remove(book, R.id.ll_move_error_book, "我会了，是否同时删除本错题？");
        waitForToast("该错题不存在");
        assertEquals(2, pages(book));
        // The entry is put back with the same wrongId, so the next removal succeeds.
        backend.table("wrongBook").add(Backend.obj("wrongId", "1", "userId", "1001", "courseId", "2001", "exerId", "5004"));
        remove(book, R.id.ll_move_error_book, "我会了，是否同时删除本错题？");
        waitForToast("删除成功");
        waitFor("one page left", () -> pages(book) == 1);
        // One question remains, so the screen stays open. Removing that last one closes it and
        // empties the user's book.
        assertTrue(!book.isFinishing());
        remove(book, R.id.ll_move_error_book, "我会了，是否同时删除本错题？");
        waitFor("the screen to close", book::isFinishing);
        assertEquals(0, backend.where("wrongBook", "userId", "1001").size());
    }

    @Test
    public void s29SwitchesTheWrongBooksCourseAndSendsExpiredOnesToTheShop() {
        WrongBookActivity book = open(R.id.ll_wrong_book, WrongBookActivity.class);
        page(book, 0, R.id.ll_a);
        pick(book, "线性代数");
        waitFor("the empty book", () -> book.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // Switching to a course the student holds stores its id, 2003.
        assertEquals("2003", SPStaticUtils.getString("courseId"));
        assertEquals("（线性代数）", textOf(book, R.id.tv_course_name));
        pick(book, "英语（二）");
        confirm("您所选的课程已过期，继续学习需要购买该课程，是否购买");
        Intent shop = started(WebViewActivity.class);
        assertEquals("4", shop.getStringExtra("status"));
        assertEquals("2002", shop.getStringExtra("courseId"));
        // The expired course 2002 opens the shop with status 4. The stored course stays 2003, so
        // the expired course is never selected.
        assertEquals("2003", SPStaticUtils.getString("courseId"));
    }

    @Test
    public void s29SwitchesTheFavoritesCourseAndSendsExpiredOnesToTheShop() {
        FavoritesActivity favorites = open(R.id.ll_favorites, FavoritesActivity.class);
        waitFor("the videos", () -> "共 2 个".equals(textOf(favorites, R.id.tv_number_video)));
        pick(favorites, "线性代数");
        // The other course has no favourite videos.
        waitFor("the other course's videos", () -> "共 0 个".equals(textOf(favorites, R.id.tv_number_video)));
        assertEquals("（线性代数）", textOf(favorites, R.id.tv_course_name));
        pick(favorites, "英语（二）");
        confirm("您所选的课程已过期，继续学习需要购买该课程，是否购买");
        assertEquals("2002", started(WebViewActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void s30s31WatchesAndRemovesFavoriteVideos() {
        FavoritesActivity favorites = open(R.id.ll_favorites, FavoritesActivity.class);
        waitFor("the videos", () -> "共 2 个".equals(textOf(favorites, R.id.tv_number_video)));
        assertEquals("数列极限的定义", ((TextView) video(favorites, 0).findViewById(R.id.tv_ppt_name)).getText().toString());
        // A favourite video plays as type favorites with its vid.
        video(favorites, 0).performClick();
        Intent play = started(PlayVideoPolyvActivity.class);
        assertEquals("favorites", play.getStringExtra("playType"));
        assertEquals("v4009_a", play.getStringExtra("vId"));
        // The delete button inside the first row asks its own question before removing.
        remove(favorites, video(favorites, 0).findViewById(R.id.iv_delete), "是否取消收藏该视频？");
        waitForToast("取消收藏成功");
        waitFor("one video left", () -> "共 1 个".equals(textOf(favorites, R.id.tv_number_video)));
        // The remaining video moves up to position 0, and one favourite stays in the backend.
        assertEquals("收敛数列的性质", ((TextView) video(favorites, 0).findViewById(R.id.tv_ppt_name)).getText().toString());
        assertEquals(1, backend.where("favoriteVideos", "userId", "1001").size());
    }

    @Test
    public void s32PractisesTheFavoriteQuestions() {
        FavoritesActivity favorites = exercises();
        page(favorites, 0, R.id.ll_c).performClick();        // 5005: right, goes on by itself
        // A right answer moves the pager on by itself, so page 1 is waited for before going back.
        page(favorites, 1, R.id.ll_a);
        ((ViewPager2) favorites.findViewById(R.id.view_pager)).setCurrentItem(0);
        page(favorites, 0, R.id.ll_a);                        // back on 5005: un-favourited (S33)
        remove(favorites, R.id.ll_collection_practice, "是否同时删除收藏的试题？");
        // The favourite removal drops the pager to one question.
        waitFor("one question left", () -> pages(favorites) == 1);
        page(favorites, 0, R.id.ll_a).performClick();        // 5007: A and C
        page(favorites, 0, R.id.ll_c).performClick();
        // With both options of 5007 picked, next submits and opens the result.
        click(favorites, R.id.rl_next);
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        assertEquals("高等数学（一）收藏夹", textOf(result, R.id.tv_test_paper));
        // Only 5007 is left, answered right: 1 total, 1 right.
        assertEquals("1", textOf(result, R.id.tv_total_questions));
        assertEquals("1", textOf(result, R.id.tv_correct_number));
    }

    @Test
    public void s33RemovesFavoriteQuestionsAndClosesAfterTheLast() {
        FavoritesActivity favorites = exercises();
        remove(favorites, R.id.ll_collection_practice, "是否同时删除收藏的试题？");
        waitForToast("取消收藏成功");
        waitFor("one question left", () -> pages(favorites) == 1);
        // The first removal took the first question, leaving 5007 in the backend.
        assertEquals("5007", backend.where("favoriteExercises", "userId", "1001").get(0).get("exerId").getAsString());
        remove(favorites, R.id.ll_collection_practice, "是否同时删除收藏的试题？");
        // Removing the last favourite question closes the screen.
        waitFor("the screen to close", favorites::isFinishing);
        assertEquals(0, backend.where("favoriteExercises", "userId", "1001").size());
    }

    /** The question un-favourited just before a swipe to the next is the one that leaves. */
    @Test
    public void s33RemovesTheQuestionAskedForWhenTheUserSwipesOn() {
        FavoritesActivity favorites = exercises();
        ViewPager2 pager = favorites.findViewById(R.id.view_pager);
        // The swipe to page 1 happens while this block holds backend.data's lock. Per the comment
        // here, the server answers the removal only after the user is on the next question.
        synchronized (backend.data) {                         // the server answers once the user is on the next
            remove(favorites, R.id.ll_collection_practice, "是否同时删除收藏的试题？");
            pager.setCurrentItem(1, false);
            run(300);
        }
        waitForToast("取消收藏成功");
        waitFor("one question left", () -> pages(favorites) == 1);
        // The question left is 5007, so the one asked for on page 0 went, not the one shown when
        // the answer came.
        assertEquals("5007", ((BasePracticeAdapter) pager.getAdapter()).getData().get(0).getExerId());
    }

    // ---- helpers ----

    /** Signs in as the student, opens the course tab (course 2001) and taps the entry. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        courseTab("student");
        click(main, entry);
        return follow(screen);
    }

    /** The favorites' exercise tab with its first question shown. */
    private FavoritesActivity exercises() {
        FavoritesActivity favorites = open(R.id.ll_favorites, FavoritesActivity.class);
        // The tab layout's first child holds the tab views. Index 1 is the exercise tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) favorites.findViewById(R.id.common_tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();                    // 收藏练习
        page(favorites, 0, R.id.ll_a);
        return favorites;
    }

    private int pages(Activity activity) {
        return ((ViewPager2) activity.findViewById(R.id.view_pager)).getAdapter().getItemCount();
    }

    private View video(Activity activity, int n) {
        // Gives the list time to bind before row n is taken.
        run(200);
        return row((RecyclerView) activity.findViewById(R.id.recycler_view), n);
    }

    /** Taps the course name, then the picker's row of the course. */
    private void pick(Activity activity, String courseName) {
        pick(picker(activity, R.id.tv_course_name), courseName);
    }

    private void remove(Activity activity, int button, String question) {
        remove(activity, activity.findViewById(button), question);
    }

    /** Taps the button and confirms the dialog that asks the question. */
    private void remove(Activity activity, View button, String question) {
        button.performClick();
        // Gives the dialog time to show before confirm looks for its question.
        run(100);
        confirm(question);
    }
}
