/*
 * Tests the signed-in home tab with Robolectric, from its module list to the pages, lives and
 * consultant items it opens. Each test signs in, takes the home's module list, and may edit rows
 * in the test backend before a refresh or relaunch. It then checks module text, the intents
 * started, toasts and dialogs. The rows edited here (news 7101, home entries seq 2 and 7, the
 * agency's consultant fields) must exist in the backend's seed data, or the finds return null and
 * the edits throw.
 */
package com.talririo.bg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.main.home_inner.course_sorts.CourseSortsActivity;
import com.talririo.bg.ui.main.home_inner.live.LiveListActivity;
import com.talririo.bg.ui.main.home_inner.news.NewsListActivity;
import com.talririo.bg.ui.main.home_inner.teacher.TeacherListActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A14–A17, A19: the home tab, what it opens, the lives, the consultants and the feedback page. */
public class HomeTabTest extends HomeAppTest {
    /**
     * Query suffix expected on course and search links opened while signed in as user 1001. It is
     * compared literally, so it must match the user id and the stored password field the app
     * sends.
     */
    private static final String USER = "userid=1001&password=e14fcd72fc01736928c70c08a0328de5";

    @Test
    public void theHomePageShowsTheAgencyModulesAndRefreshes() {
        MainActivity main = signIn("student", "123456");
        LinearLayout modules = modules(main);
        // The seeded home page gives seven module rows. The loop below checks six of their labels,
        // and a missing one fails with the label as its message.
        assertEquals(7, modules.getChildCount());
        for (String shown : new String[]{"课程分类", "考前串讲直播", "王老师", "2026年4月自考报名通知", "高等数学（一）全程班", "报考须知"}) {
            assertNotNull(shown, text(modules, shown));
        }
        // Renaming news 7101 and then pulling to refresh shows that the page is fetched again, not
        // kept from the first load.
        backend.find("news", "id", "7101").addProperty("title", "报名延期通知");
        ((SmartRefreshLayout) find(main, R.id.smart_refresh_layout)).autoRefresh();
        waitFor("the refreshed page", () -> text(modules, "报名延期通知") != null);
        // The count staying at 7 shows that a refresh replaces the rows instead of appending to
        // them.
        assertEquals(7, modules.getChildCount());
        // a menu and a web module without entries: the web module is left out, the rest still shows
        backend.find("home", "seq", "2").add("showData", new com.google.gson.JsonArray());
        backend.find("home", "seq", "7").add("showData", new com.google.gson.JsonArray());
        ((SmartRefreshLayout) find(main, R.id.smart_refresh_layout)).autoRefresh();
        // Only the web module's title (报考须知) disappears while the live module stays, so an empty
        // module is dropped on its own and the page is still built.
        waitFor("the page without the web module", () -> text(modules, "报考须知") == null && text(modules, "考前串讲直播") != null);
        assertNotNull(text(modules, "高等数学（一）全程班"));
    }

    @Test
    public void aFailedHomePageShowsTheCachedPage() {
        signIn("student", "123456");
        // The home response is kept in preferences under homePageData. Waiting for it first makes
        // sure the relaunch below has a cached page to fall back on.
        waitFor("the page kept", () -> !SPStaticUtils.getString("homePageData").isEmpty());
        // With the home table emptied, the relaunch is expected to toast 机构不存在 and still show the
        // cached live module.
        backend.data.add("home", new com.google.gson.JsonArray());
        MainActivity main = relaunch();
        waitFor("the refusal", () -> ShadowToast.showedToast("机构不存在"));
        assertNotNull(text(modules(main), "考前串讲直播"));
    }

    @Test
    public void homeContentOpensItsPages() {
        MainActivity main = signIn("student", "123456");
        LinearLayout modules = modules(main);
        ((View) modules.findViewById(R.id.iv_banner).getParent()).performClick();
        // The banner image's parent view takes the click, and it opens the banner's activity link
        // in the web screen.
        assertEquals("http://www.exam-school.example/activity/spring", webUrl(WebViewActivity.class));
        // targets and menu are parallel arrays: the i-th label must start the i-th activity and
        // pass the label as its "title" extra. Two labels lead to the web screen.
        Class<?>[] targets = {CourseSortsActivity.class, TeacherListActivity.class, WebViewActivity.class,
                NewsListActivity.class, LiveListActivity.class, WebViewActivity.class};
        String[] menu = {"课程分类", "名师团队", "精品课程", "资讯中心", "直播预告", "报考指南"};
        for (int i = 0; i < menu.length; i++) {
            clickRow(modules, menu[i]);
            assertEquals(menu[i], started(targets[i]).getStringExtra("title"));
        }
        clickRow(modules, "高等数学（一）全程班");
        // A course row opens its product page for productid 6601, with the signed-in user's suffix
        // appended.
        assertEquals("http://m.exam-school.example/course/showTopic.do?isproduct=Y&productid=6601&" + USER, webUrl(WebViewActivity.class));
        main.findViewById(R.id.tv_more_web).performClick();
        assertEquals("http://www.exam-school.example/notice", webUrl(WebViewActivity.class));
        // The search icon opens the course list page, also carrying the user suffix.
        main.findViewById(R.id.iv_search).performClick();
        assertEquals("http://m.exam-school.example/course/courselistnew.do?" + USER, webUrl(WebViewActivity.class));
    }

    @Test
    public void aLiveOpensTheLiveRoomAndAReplayThePlayer() {
        LinearLayout modules = modules(signIn("student", "123456"));
        // Entering a live in progress starts the live room with its channel id and a viewer name
        // of the form nickname(userId).
        clickRow(modules, "考前串讲直播");
        Intent room = started(PLVLCCloudClassActivity.class);
        assertEquals("3100001", room.getStringExtra("channelId"));
        assertEquals("小明(1001)", room.getStringExtra("viewerName"));
        // Entering also writes a visit record for live 8001 to the backend. It shows up only after
        // later rounds, so the test waits for it.
        waitFor("the visit record", () -> backend.find("liveRecords", "liveId", "8001") != null);
        // A finished live with a replay opens the video player with the replay's vId instead of
        // the room.
        clickRow(modules, "高数精讲");
        assertEquals("r8002", started(PlayVideoPolyvActivity.class).getStringExtra("vId"));
    }

    @Test
    public void livesThatCannotBeEnteredSayWhy() {
        MainActivity main = signIn("student", "123456");
        LinearLayout modules = modules(main);
        // Three lives that cannot be entered, each with its own reason: not started yet, a replay
        // still being generated, and a live limited to one class type.
        clickRow(modules, "新课导学");
        assertEquals("直播未开始，开始前5分钟可进入直播间", latestToast());
        clickRow(modules, "英语语法");
        assertEquals("直播生成中，生成完毕后可观看回放", latestToast());
        clickRow(modules, "VIP班型答疑");
        // The dialog is found by its cancel button id, and the title is then read from that same
        // dialog view.
        View dialog = shownDialog(R.id.tv_cancel);
        assertEquals("抱歉，此直播只针对开通该班型的学员开放，请联系教务老师了解更多！",
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the class-type dialog leads to the consultant contacts; after a short run the
        // agency's QQ row is on screen.
        dialog.findViewById(R.id.tv_confirm).performClick();
        run(100);
        assertNotNull(text(main.getWindow().getDecorView(), "QQ：800012345"));
    }

    @Test
    public void theConsultantsAreReachedByQqAndPhone() {
        signIn("student", "123456");
        // the home page takes the QQ list from the settings it is created with: the next start has them
        waitFor("the agency's settings", () -> !SPStaticUtils.getString("sidebarQQ").isEmpty());
        // The relaunched home reads the sidebarQQ value stored during the first start.
        MainActivity main = relaunch();
        modules(main);
        // items, rows and targets line up by index. The third item (WeChat) has no row to click;
        // only its QR code view is checked after the loop.
        int[] items = {R.id.tv_advisory, R.id.tv_phone, R.id.tv_wx};
        String[] rows = {"QQ：800012345", "电话：4000123456"};
        String[] targets = {"mqqwpa://im/chat?chat_type=wpa&uin=800012345", "tel:4000123456"};
        for (int i = 0; i < items.length; i++) {
            // The more menu is opened again on each pass before the next item is picked.
            click(main, R.id.iv_more);
            find(main, items[i]).performClick();
            run(100);
            if (i < 2) {
                clickRow(main.getWindow().getDecorView(), rows[i]);
                // The QQ row must start the mqqwpa chat URI and the phone row a tel: URI, both
                // read from the data of the next started intent.
                assertEquals(targets[i], nextStarted().getDataString());
            }
        }
        assertNotNull(find(main, R.id.iv_wx_code));
    }

    @Test
    public void withoutConsultantsTheHomeSaysSo() {
        // Blanking the QQ, customer and admin mobile fields before sign-in leaves the home without
        // consultants.
        for (String key : new String[]{"sidebarQQ", "customerMobile", "adminMobile"}) {
            agency().addProperty(key, "");
        }
        // sidebarQRCode is given a non-empty value, yet the WeChat item is still expected to toast
        // below.
        agency().addProperty("sidebarQRCode", "12345");
        MainActivity main = signIn("student", "123456");
        modules(main);
        // The order here is QQ, WeChat, phone; toasts matches items index by index.
        int[] items = {R.id.tv_advisory, R.id.tv_wx, R.id.tv_phone};
        String[] toasts = {"咨询老师不在哦！", "暂无微信公众号！", "客服小姐姐暂时不方便与您联系！"};
        for (int i = 0; i < items.length; i++) {
            click(main, R.id.iv_more);
            find(main, items[i]).performClick();
            assertEquals(toasts[i], latestToast());
        }
    }

    @Test
    public void feedbackOpensTheAgencyFeedbackPage() {
        MainActivity main = signIn("student", "123456");
        modules(main);
        click(main, R.id.iv_more);
        find(main, R.id.tv_feedback).performClick();
        String url = webUrl(WebViewActivity.class);
        // The feedback link carries user 1001, agency 816, the app name and the version name.
        // startsWith allows further parameters after them.
        assertTrue(url, url.startsWith("http://m.exam-school.example/me/postfeedback?userId=1001&agencyId=816&appName=智考通&versionName=1.0.0"));
    }
}
