/*
 * Opens the home menu's teacher list, news and course categories as a signed-in student and checks
 * their contents, the teacher list's paging and refreshing, the article a news row opens and the
 * web page a major leads to. fromMenu signs in, taps the named module row and follows the screen
 * it starts. rows counts the adapter's data rather than the views laid out, so its count includes
 * rows that are not on screen.
 */
package com.talririo.bg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.main.home_inner.course_sorts.CourseSortsActivity;
import com.talririo.bg.ui.main.home_inner.news.NewsDetailsActivity;
import com.talririo.bg.ui.main.home_inner.news.NewsListActivity;
import com.talririo.bg.ui.main.home_inner.teacher.TeacherListActivity;
import com.talririo.bg.ui.teacher.TeacherInfoActivity;

import org.junit.Test;

import backend.Backend;

/** A20–A22: teachers, news and course categories, opened from the home menu. */
public class HomeInnerTest extends HomeAppTest {

    private <T extends Activity> T fromMenu(String item, Class<T> type) {
        // Signs in with the student account, waits for the home modules, then taps the row with
        // the given text.
        clickRow(modules(signIn("student", "123456")), item);
        return follow(type);
    }

    private static int rows(Activity list) {
        // Counts the quick adapter's data list, which holds only the loaded items.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    @Test
    public void aTeacherFromTheListShowsTheProfile() {
        TeacherListActivity list = fromMenu("名师团队", TeacherListActivity.class);
        assertEquals("名师团队", textOf(list, R.id.tv_center_title));
        // The backend holds 3 teachers before any are added.
        waitFor("the teachers", () -> rows(list) == 3);
        clickRow(list.findViewById(R.id.recycler_view), "李老师");
        TeacherInfoActivity info = follow(TeacherInfoActivity.class);
        waitFor("the profile", () -> "李老师".equals(textOf(info, R.id.tv_teacher_name)));
        assertEquals("讲师", textOf(info, R.id.tv_teacher_degree));
        // The profile lists the teacher's courses by course code.
        assertNotNull(text(info.findViewById(R.id.recycler_view), "课程代码：00015"));
    }

    @Test
    public void theTeacherListPagesAndRefreshes() {
        for (int i = 10; i < 22; i++) {
            // Adds 12 teachers, 9110 to 9121, to agency 816, so with the 3 already there the list
            // holds 15.
            backend.table("teachers").add(Backend.obj("teacherId", "91" + i, "agencyId", "816", "tchName", "教师" + i,
                    "pic1", "teacher/x.png", "academy", "", "achievement", ""));
        }
        TeacherListActivity list = fromMenu("名师团队", TeacherListActivity.class);
        // The first page holds 10 of the 15.
        waitFor("page 1", () -> rows(list) == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        // Loading more appends the remaining 5: 10 + 5 = 15.
        waitFor("page 2 appended", () -> rows(list) == 15);
        refresh.autoRefresh();
        // A refresh replaces the rows with page 1 alone.
        waitFor("page 1 again", () -> rows(list) == 10);
        // a page that could not be asked for offline does not hold up the next refresh
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the load is refused with a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        refresh.autoLoadMore();
        waitForToast("请检查您的网络状态！");
        // Restores the network that was active before.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        run(1600);                                      // the footer closes by itself
        for (int i = 10; i < 16; i++) {
            // Removes 9110 to 9115, leaving 15 - 6 = 9 teachers, less than one page.
            backend.table("teachers").remove(backend.find("teachers", "teacherId", "91" + i));
        }
        refresh.autoRefresh();
        // The refresh after the failed load still replaces the rows, now with all 9.
        waitFor("the shorter page 1", () -> rows(list) == 9);
    }

    @Test
    public void newsFromTheListAndTheHomeOpenTheArticle() {
        NewsListActivity list = fromMenu("资讯中心", NewsListActivity.class);
        // The backend holds 4 news items.
        waitFor("the news", () -> rows(list) == 4);
        clickRow(list.findViewById(R.id.recycler_view), "考场规则提醒");
        NewsDetailsActivity article = follow(NewsDetailsActivity.class);
        assertEquals("进入考场须知", textOf(article, R.id.tv_summary));
        assertEquals("2026-02-08", textOf(article, R.id.tv_start_date));
        // A news item shown among the home modules opens the same kind of article screen as the
        // list.
        clickRow(modules(main), "成绩查询时间公布");
        assertEquals("查询入口", textOf(follow(NewsDetailsActivity.class), R.id.tv_summary));
    }

    @Test
    public void aCategoryShowsItsMajorsAndAMajorItsPage() {
        CourseSortsActivity sorts = fromMenu("课程分类", CourseSortsActivity.class);
        RecyclerView right = sorts.findViewById(R.id.recycler_view_right);
        // The first category's majors load without a tap.
        waitFor("the first category's majors", () -> text(right, "会计") != null);
        clickRow(sorts.findViewById(R.id.recycler_view_left), "本科");
        // Choosing 本科 replaces the majors instead of adding to them, so 会计 is gone.
        waitFor("the second category's majors", () -> text(right, "汉语言文学") != null && text(right, "会计") == null);
        text(right, "汉语言文学").performClick();
        // The major's page carries majorid 550201 and the signed-in user's id, 1001, in its query.
        assertEquals("http://m.exam-school.example/course/showProject.do?majorid=550201&userid=1001&password=e14fcd72fc01736928c70c08a0328de5",
                webUrl(WebViewActivity.class));
    }
}
