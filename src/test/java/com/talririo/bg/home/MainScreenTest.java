/*
 * Tests the main screen's shell: launching while signed in, the first-run guide, the update
 * prompt, a forced log-out after a password change, the footer tabs, the course-notice popup and
 * the double back press. Tests change backend tables or agency fields before signing in. They then
 * read tab titles, fragments, preferences, toasts and dialogs. The footer tabs are built from the
 * agency's footMenu rows, fall back to a cached copy and then to built-in tabs. tabs joins their
 * titles so a whole menu is compared as one string.
 */
package com.talririo.bg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.ui.javascript.WebViewFragment;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.main.fragment.CourseLearnFragment;
import com.talririo.bg.ui.welcome.GuideActivity;
import com.talririo.bg.util.BaseYcDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;
import q.rorbin.badgeview.QBadgeView;

/** A01, A02, A10–A13: the start, the guide and the main screen's shell. */
public class MainScreenTest extends HomeAppTest {

    /**
     * Waits until the customize_tab bar has children, then joins each tab's second child text with
     * commas; four default tabs give "首页,学习中心,直播,我的". It assumes each tab is a ViewGroup whose
     * child 1 is the title TextView.
     */
    private String tabs(MainActivity main) {
        ViewGroup bar = main.findViewById(R.id.customize_tab);
        waitFor("the tabs", () -> bar.getChildCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText());
        }
        return titles.toString();
    }

    /**
     * Reads the read flag of the courseOnline row with this ucid. It throws if the row or the flag
     * is missing, so callers only pass seeded notice ids.
     */
    private boolean read(String ucid) {
        return backend.find("courseOnline", "ucid", ucid).get("read").getAsBoolean();
    }

    @Test
    public void launchWhenLoggedInOpensTheMainScreen() {
        signIn("student", "123456");
        relaunch();
        // A relaunch while logged in stores the agency's start image under startImg; the test
        // passes once it holds the expected URL.
        waitFor("the start image", () -> "http://images.example/start.png".equals(SPStaticUtils.getString("startImg")));
    }

    @Test
    public void theGuideShowsThreePagesThenTheMainScreen() {
        logIn(openLogin(), "student", "123456");
        GuideActivity guide = follow(GuideActivity.class);
        // Pages 0 to 2: the study button must be visible only on the third page, index 2.
        for (int page = 0; page < 3; page++) {
            ((androidx.viewpager2.widget.ViewPager2) guide.findViewById(R.id.view_pager)).setCurrentItem(page, false);
            run(100);
            assertEquals(page == 2, guide.findViewById(R.id.tv_study).getVisibility() == View.VISIBLE);
        }
        click(guide, R.id.tv_study);
        follow(MainActivity.class);
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsTheApk() {
        // appVNo 1.0.1 is above the app's version, so the popup appears. With updateMode 1 the
        // later button only toasts and the popup stays.
        agency().addProperty("appVNo", "1.0.1");
        agency().addProperty("updateMode", "1");
        MainActivity main = signIn("student", "123456");
        waitFor("the update popup", () -> find(main, R.id.tv_update) != null);
        // The agency settings are already saved when the popup shows, as the sidebarQQ preference
        // proves.
        assertEquals("800012345", SPStaticUtils.getString("sidebarQQ"));
        find(main, R.id.tv_later).performClick();
        assertEquals("该版本有较大更新，请更新后使用！", latestToast());
        find(main, R.id.tv_update).performClick();
        waitForToast("新版本下载完成");
        // The download is saved under files/apk and named after the app; a non-empty file shows
        // that bytes were written.
        assertTrue(new File(app.getFilesDir(), "apk/智考通.apk").length() > 0);
    }

    @Test
    public void aPasswordChangedElsewhereForcesANewLogIn() {
        signIn("student", "123456");
        // Changing the password in the backend makes the relaunched app's check of the stored
        // login fail.
        backend.find("users", "userName", "student").addProperty("password", "0123456789abcdef0123456789abcdef");
        relaunch();
        // A one-slot array lets the lambda hand back the dialog it found.
        View[] dialog = new View[1];
        waitFor("the log-out dialog", () -> (dialog[0] = shownDialog(R.id.tv_title)) != null);
        assertEquals("密码已修改，请重新登录", ((TextView) dialog[0].findViewById(R.id.tv_title)).getText().toString());
        dialog[0].findViewById(R.id.tv_confirm).performClick();
        follow(LoginActivity.class);
        assertFalse(SPStaticUtils.getBoolean("isLogin"));
        BaseYcDialog.dismissDialog(); // the dialog's gate is static: open it for the next test
    }

    @Test
    public void theTabsComeFromTheFooterMenuAndOpenTheirPages() {
        // Two extra agency 816 rows at sort 5 and 6, a custom-URL tab and a course-type tab, are
        // appended after the four default tabs.
        backend.table("footMenu").add(Backend.obj("agencyId", "816", "sort", 5, "title", "选课", "jumpType", "custom-url",
                "jumpUrl", "http://www.exam-school.example/select", "fontColor", "#FF7F00"));
        backend.table("footMenu").add(Backend.obj("agencyId", "816", "sort", 6, "title", "分类", "jumpType", "custom-courseType",
                "fontColor", "#FF7F00"));
        MainActivity main = signIn("student", "123456");
        assertEquals("首页,学习中心,直播,我的,选课,分类", tabs(main));
        tab(1);
        run(300);
        // After tab 1 is chosen, only the CourseLearnFragment may be visible and every other
        // attached fragment must be hidden.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof CourseLearnFragment, !f.isHidden());
        }
        tab(4);
        run(300);
        // WebViewFragment.webView is a static field, so it reflects the web fragment created last.
        assertEquals("http://www.exam-school.example/select", WebViewFragment.webView.getUrl());
        tab(5);
        waitFor("the categories tab", () -> text(main.findViewById(R.id.recycler_view_right), "会计") != null);
        // Opening the categories tab stores the agency's watermark text.
        assertEquals("考试助手", SPStaticUtils.getString("waterMark"));
        View mine = ((ViewGroup) main.findViewById(R.id.customize_tab)).getChildAt(3);
        // The badge is a QBadgeView placed as the second child of the 我的 tab's first child. The
        // chain of instanceof checks keeps the wait from throwing before it exists.
        waitFor("the unread badge on 我的", () -> mine instanceof ViewGroup && ((ViewGroup) mine).getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) ((ViewGroup) mine).getChildAt(0)).getChildAt(1) instanceof QBadgeView);
    }

    @Test
    public void aFailedFooterMenuFallsBackToTheCachedThenTheBuiltInTabs() {
        backend.table("footMenu").add(Backend.obj("agencyId", "816", "sort", 5, "title", "选课", "jumpType", "custom-url",
                "jumpUrl", "http://www.exam-school.example/select", "fontColor", "#FF7F00"));
        signIn("student", "123456");
        // The footer menu is cached under footMenuDateBean after the first good load.
        waitFor("the menu kept", () -> !SPStaticUtils.getString("footMenuDateBean").isEmpty());
        // An empty footMenu makes the next load fail with the 暂无底部菜单 toast, and the cached five
        // tabs are shown instead.
        backend.data.add("footMenu", new com.google.gson.JsonArray());
        MainActivity cached = relaunch();
        assertEquals("首页,学习中心,直播,我的,选课", tabs(cached));
        assertTrue(ShadowToast.showedToast("暂无底部菜单"));
        tab(4);
        run(300);
        assertEquals("http://www.exam-school.example/select", WebViewFragment.webView.getUrl());
        // With the cache removed as well, the built-in four tabs appear; their second title is
        // 课程学习 rather than 学习中心.
        SPStaticUtils.remove("footMenuDateBean");
        assertEquals("首页,课程学习,直播,我的", tabs(relaunch()));
    }

    @Test
    public void theCourseNoticesShowOneByOneAndOpenTheCourseTab() {
        // student2 has two unread course notices, 6101 and 6102, shown one at a time. On the last
        // one the next button reads 我知道了.
        MainActivity main = signIn("student2", "123456");
        waitFor("the notice popup", () -> find(main, R.id.tv_ctype) != null);
        TextView next = (TextView) find(main, R.id.tv_dialog_next);
        assertEquals("课程上线", ((TextView) find(main, R.id.tv_ctype)).getText().toString());
        next.performClick();
        assertEquals("串讲上线", ((TextView) find(main, R.id.tv_ctype)).getText().toString());
        assertEquals("我知道了", next.getText().toString());
        // The footer has to be built before the confirm, because the confirm switches the main
        // screen to tab 1.
        waitFor("the footer menu", () -> ((ViewGroup) find(main, R.id.customize_tab)).getChildCount() > 1);
        find(main, R.id.tv_dialog_confirm).performClick();
        waitFor("both notices read", () -> read("6101") && read("6102"));
        // customizeTab is static on MainActivity, so it is read without the activity.
        assertEquals(1, MainActivity.customizeTab.getCurrentTab());
    }

    @Test
    public void closingTheNoticePopupMarksEveryNoticeRead() {
        MainActivity main = signIn("student2", "123456");
        waitFor("the notice popup", () -> find(main, R.id.iv_close_notification) != null);
        find(main, R.id.iv_close_notification).performClick();
        // Closing with the X marks both notices read, including the one never shown.
        waitFor("both notices read", () -> read("6101") && read("6102"));
    }

    @Test
    public void aSecondBackPressLeavesTheApp() {
        MainActivity main = signIn("student", "123456");
        // The same ACTION_DOWN event is sent twice: the first only toasts and leaves the screen
        // open, the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
