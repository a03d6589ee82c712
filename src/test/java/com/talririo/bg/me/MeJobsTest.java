/*
 * Carries out the Me area's tasks through its screens against the test backend. These cover
 * profile and avatar edits, sign-in points, notices with attachments, the web screen and its page
 * bridge, logging out, password and mobile changes, about, agreements, the personalized switch and
 * account removal. Most tests start from meTab or settings, which sign in and open the fourth tab.
 * Results are checked on screen and in the backend's user row through user(), which holds the
 * backend.data lock like the other direct reads. After every test closeDialogs resets
 * BaseYcDialog's static state, so a dialog left open cannot hold back the next test.
 */
package com.talririo.bg.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.binding_phone.BindingPhoneActivity;
import com.talririo.bg.ui.binding_phone.ModifyBindingPhone1Activity;
import com.talririo.bg.ui.binding_phone.ModifyBindingPhone2Activity;
import com.talririo.bg.ui.cache.CacheActivity;
import com.talririo.bg.ui.course_ware_list.CourseWareActivity;
import com.talririo.bg.ui.integral.IntegralRulesActivity;
import com.talririo.bg.ui.javascript.AndroidJavaScript;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.main.fragment.MeFragment;
import com.talririo.bg.ui.modify_password.ModifyPassWordActivity;
import com.talririo.bg.ui.my_question.MyQuestionActivity;
import com.talririo.bg.ui.notice.NoticeDetailsActivity;
import com.talririo.bg.ui.notice.NoticeListActivity;
import com.talririo.bg.ui.personal.PersonalInfoActivity;
import com.talririo.bg.ui.setting.SettingActivity;
import com.talririo.bg.ui.signin.SignInActivity;
import com.talririo.bg.ui.unsubscribe.Unsubscribe1Activity;
import com.talririo.bg.ui.unsubscribe.Unsubscribe2Activity;
import com.talririo.bg.ui.unsubscribe.Unsubscribe3Activity;
import com.talririo.bg.util.BaseYcDialog;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Me area's jobs through the real screens and the stand-in: A31 the Me tab, A32 personal info,
 * A33 sign-in, A34 log out, A35 the password, A36/A37 the bound mobile, A38 about, A39 the
 * agreements, A40 the personalized switch, A41 account removal, A42 notices, A43 the web screen.
 */
public class MeJobsTest extends AppTest {

    /**
     * Reads the URL of the web screen's web_view, a com.tencent.smtt.sdk.WebView; the casts fail
     * on a screen with another view under that id.
     */
    static String url(Activity web) {
        return ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getUrl();
    }

    /** The engine's view under the X5 web view: the page drives it. */
    private static WebView page(Activity web) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getView();
    }

    @Test
    public void a31ShowsTheUserAndOpensTheModules() {
        // meTab returns the Me tab's root view after signing in as student; the name shows the
        // user's nickname.
        View me = meTab("student");
        assertEquals("小明", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        // the header's 消息通知 carries the user's one unread notice; 我的订单 no badge
        waitFor("the notice badge", () -> headBadge(me, "消息通知").getVisibility() == View.VISIBLE);
        // The order entry carries no unread count, so its badge stays GONE.
        assertEquals(View.GONE, headBadge(me, "我的订单").getVisibility());
        // Each menu row starts its own screen; started checks that the next intent targets that
        // activity.
        clickRow(me, "离线缓存");
        started(CacheActivity.class);
        clickRow(me, "我的答疑");
        started(MyQuestionActivity.class);
    }

    @Test
    public void a32EditsTheProfileAndTheAvatar() {
        clickRow(meTab("student"), "个人资料");
        Activity info = follow(PersonalInfoActivity.class);
        // The bound mobile shows masked: 13800000001 becomes 138****0001.
        assertEquals("138****0001", textOf(info, R.id.tv_phone));
        // Each editor is a popup opened by its row and closed with tv_confirm. The nickname, sex
        // and city change only on screen until the subtitle button saves them together.
        click(info, R.id.ll_nick_name);
        ((TextView) find(info, R.id.et_nick_name)).setText("明明");
        find(info, R.id.tv_confirm).performClick();
        click(info, R.id.ll_sex);
        find(info, R.id.tv_woman).performClick();
        click(info, R.id.ll_city);
        ((TextView) find(info, R.id.et_province)).setText("广东");
        ((TextView) find(info, R.id.et_city)).setText("深圳");
        find(info, R.id.tv_confirm).performClick();
        clickToast(info, R.id.tv_subtitle, "保存成功");
        // Choosing woman stores sex as 2 in the user row. The four fields are joined so one
        // assertion reports them all.
        assertEquals("明明 2 广东 深圳", user("1001", "nickName") + " " + user("1001", "sex") + " "
                + user("1001", "province") + " " + user("1001", "city"));

        // The read permission is granted first, so the picker opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.ll_head);
        find(info, R.id.tv_select_img).performClick();
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/DCIM/head.jpg");
        // Calls the picture selector's static result listener directly, the way a finished pick
        // reports its choice.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));   // the user picks it
        waitForToast("头像修改成功");
        // The uploaded avatar is named with 19 digits plus .jpg. userHead keeps the full URL under
        // the upload path.
        assertTrue(user("1001", "pic").matches("\\d{19}\\.jpg"));
        assertEquals("http://ppt.example/Upload/APPIMG/" + user("1001", "pic"), SPStaticUtils.getString("userHead"));
        click(info, R.id.ll_modify_phone);
        started(ModifyBindingPhone1Activity.class);
    }

    @Test
    public void a33SignsInForPointsLocally() {
        clickRow(meTab("student"), "积分明细");
        SignInActivity sign = follow(SignInActivity.class);
        // Signing in shows a confirm for 5 points. After it the button is hidden and the total
        // reaches 5610 once the points reload.
        click(sign, R.id.iv_sign_in);
        confirm("5");
        assertEquals(View.GONE, sign.findViewById(R.id.iv_sign_in).getVisibility());
        waitFor("the points", () -> "5610".equals(textOf(sign, R.id.tv_integral)));
    }

    @Test
    public void a42ReadsANoticeAndOpensItsDownloadedAttachment() {
        clickRow(meTab("student"), "消息通知");
        View list = follow(NoticeListActivity.class).getWindow().getDecorView();
        clickRow(list, "2026年4月考试报名通知");
        View page = follow(NoticeDetailsActivity.class).getWindow().getDecorView();
        // Both storage permissions are granted so the attachment can be written and opened.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        clickRow(page, "下载");
        waitForToast("下载完成");
        // run(300) gives the row time to change from 下载 to 查看 once the download ends.
        run(300);
        clickRow(page, "查看");
        Intent open = nextStarted();
        assertEquals(CourseWareActivity.class.getName(), open.getComponent().getClassName());
        // Attachments are saved in a 课件下载 folder under their own file name and opened in
        // CourseWareActivity by path.
        assertTrue(open.getStringExtra("filePath").endsWith("/课件下载/guide.pdf"));
        // backend.data is also used by the code that serves requests, so direct reads hold its
        // lock.
        synchronized (backend.data) {
            assertTrue(backend.find("notices", "unId", "8101").get("read").getAsBoolean());
        }
    }

    @Test
    public void a43EachEntryLoadsItsPage() {
        View me = meTab("student");
        // The order page expects the user name and the lowercase MD5 hex of the password as its
        // query. The test builds it the same way from the plain password.
        String login = "username=student&password=" + EncryptUtils.encryptMD5ToString("123456").toLowerCase();
        clickRow(me, "我的订单");
        assertEquals("http://m.exam-school.example/user/myorderApp.do?" + login, url(follow(WebViewActivity.class)));
        clickRow(me, "报考指南");
        Activity guide = follow(WebViewActivity.class);
        assertEquals("报考指南", textOf(guide, R.id.tv_center_title));
        assertEquals("http://www.exam-school.example/guide", url(guide));
        // The points shortcut is shown for this user. Its page ends with a token, so only the
        // prefix is checked.
        assertTrue(me.findViewById(R.id.tv_integral).isShown());
        me.findViewById(R.id.tv_integral).performClick();
        Activity points = follow(WebViewActivity.class);
        assertTrue(url(points).startsWith("http://m.exam-school.example/user/integral.do?" + login + "&token="));
        // The points page's subtitle opens the rules screen.
        click(points, R.id.ll_subtitle);
        started(IntegralRulesActivity.class);
    }

    @Test
    public void a43HandsLinksOffAndAnswersThePage() {
        backend.find("watermarks", "agencyId", "816").addProperty("sidebarQQType", "3");   // 在线咨询: the agency's web page
        View me = meTab("student");
        clickRow(me, "报考指南");
        Activity web = follow(WebViewActivity.class);
        WebView page = page(web);
        // The page's WebViewClient decides where each link goes. tel and alipays start system
        // intents, QQ and WeChat links toast when no app takes them, and http links load in the
        // same view.
        WebViewClient links = shadowOf(page).getWebViewClient();
        links.shouldOverrideUrlLoading(page, "tel:4000123456");
        assertEquals(Uri.parse("tel:4000123456"), nextStarted().getData());
        links.shouldOverrideUrlLoading(page, "alipays://platformapi/startApp?appId=1");
        assertEquals("alipays", nextStarted().getData().getScheme());
        links.shouldOverrideUrlLoading(page, "mqqwpa://im/chat?chat_type=wpa&uin=800012345");
        // Robolectric has no QQ app installed, so the install prompt toasts.
        assertEquals("你的手机没有装“QQ”，请安装后再试！", latestToast());
        links.shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        assertEquals("你的手机没有装“微信”，请安装后再试！", latestToast());
        links.shouldOverrideUrlLoading(page, "http://www.exam-school.example/guide/2");
        assertEquals("http://www.exam-school.example/guide/2", url(web));

        // the file chooser: the album (under Robolectric the engine parses no picked URI, so the
        // page is answered with null), then the camera (the photo's URI)
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // answers keeps each value handed back to the page: index 0 from the album, index 1 from
        // the camera.
        List<Uri[]> answers = new ArrayList<>();
        // chooser(false) asks for the album, and the screen starts an ACTION_PICK intent for a
        // result.
        chrome.onShowFileChooser(page, answers::add, chooser(false));
        Intent album = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
        // chooser(true) asks for capture, and the screen starts the camera with an EXTRA_OUTPUT
        // URI. The page gets that URI even though the result carries no data.
        chrome.onShowFileChooser(page, answers::add, chooser(true));
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, answers.get(1));

        // The object the page reaches as "android", calling back into the app.
        AndroidJavaScript bridge = (AndroidJavaScript) shadowOf(page).getJavascriptInterface("android");
        bridge.openLogin();
        started(LoginActivity.class);
        // openLearn finishes the web screen and switches the main screen to tab 1.
        bridge.openLearn();
        run(200);
        assertTrue(web.isFinishing());
        assertEquals(1, MainActivity.customizeTab.getCurrentTab());
        // Back on the Me tab, 在线咨询 opens the agency's web page in a second WebViewActivity because
        // sidebarQQType is 3.
        tab(3);
        clickRow(me, "在线咨询");
        Activity other = follow(WebViewActivity.class);
        ((AndroidJavaScript) shadowOf(page(other)).getJavascriptInterface("android")).back();
        // The bridge's back() called from that page finishes the second screen.
        assertTrue(other.isFinishing());
    }

    @Test
    public void a34LogsOut() {
        click(settings("student"), R.id.tv_sign_out);
        confirm("您确定退出当前账户吗？");
        follow(LoginActivity.class);
        // Logging out clears the isLogin preference.
        assertFalse(SPStaticUtils.getBoolean("isLogin"));
    }

    @Test
    public void a35ChangesThePasswordWithAnSmsCodeAfterItsChecks() throws Exception {
        click(settings("student"), R.id.ll_modify_password);
        Activity pw = follow(ModifyPassWordActivity.class);
        assertEquals("138****0001", textOf(pw, R.id.tv_mobile));
        // An empty field toasts its own hint, so the test reads the hint instead of repeating the
        // text; the confirm field works the same way.
        clickToast(pw, R.id.tv_confirm, ((TextView) pw.findViewById(R.id.et_password)).getHint().toString());
        type(pw, R.id.et_password, "short");
        clickToast(pw, R.id.tv_confirm, ((TextView) pw.findViewById(R.id.et_very_password)).getHint().toString());
        type(pw, R.id.et_very_password, "short");
        // The checks run in order: new password, confirmation, length of at least 8, match, then
        // the SMS code.
        clickToast(pw, R.id.tv_confirm, "密码过短,请设置8位以上的密码");
        type(pw, R.id.et_password, "newpass88");
        type(pw, R.id.et_very_password, "newpass89");
        clickToast(pw, R.id.tv_confirm, "两次输入的密码不一致");
        type(pw, R.id.et_very_password, "newpass88");
        // smsCode requests a code for this mobile and returns it; prefixing "0" makes a wrong
        // code.
        String code = smsCode(pw, "13800000001");
        type(pw, R.id.et_very_code, "0" + code);
        clickToast(pw, R.id.tv_confirm, "验证码输入错误，请重新输入！");
        type(pw, R.id.et_very_code, code);
        click(pw, R.id.tv_confirm);
        confirm("修改密码成功,请重新登录");
        follow(LoginActivity.class);
        // The new password is stored in the user row as lowercase MD5 hex.
        assertEquals(EncryptUtils.encryptMD5ToString("newpass88").toLowerCase(), user("1001", "password"));
    }

    @Test
    public void a35WithoutAMobileLeadsToA36BindingOne() throws Exception {
        // With the mobile blanked, the password change first offers to bind a mobile.
        backend.find("users", "userId", "1001").addProperty("mobile", "");
        click(settings("student"), R.id.ll_modify_password);
        confirm("您未绑定手机号，无法修改密码，是否前往绑定手机号？");
        Activity bind = follow(BindingPhoneActivity.class);
        // Binding checks, in order, the phone, a code, and that the code is correct.
        clickToast(bind, R.id.tv_binding, "请输入手机号码");
        type(bind, R.id.et_phone, "13900000011");
        clickToast(bind, R.id.tv_binding, "请输入手机验证码");
        type(bind, R.id.et_very_code, "1");
        clickToast(bind, R.id.tv_binding, "验证码不正确");
        type(bind, R.id.et_very_code, smsCode(bind, "13900000011"));
        click(bind, R.id.tv_binding);
        confirm("绑定成功");
        assertTrue(bind.isFinishing());
        // A successful bind updates both the mobile preference and the user row.
        assertEquals("13900000011", SPStaticUtils.getString("mobile"));
        assertEquals("13900000011", user("1001", "mobile"));
    }

    @Test
    public void a37ChangesTheBoundMobile() throws Exception {
        clickRow(meTab("student"), "个人资料");
        click(follow(PersonalInfoActivity.class), R.id.ll_modify_phone);
        Activity step1 = follow(ModifyBindingPhone1Activity.class);
        // Step 1 verifies the current number with a code; step 2 binds the new one with its own
        // code.
        assertEquals("138****0001", textOf(step1, R.id.tv_phone));
        clickToast(step1, R.id.tv_next, "验证码不正确");
        type(step1, R.id.et_very_code, smsCode(step1, "13800000001"));
        click(step1, R.id.tv_next);
        Activity step2 = follow(ModifyBindingPhone2Activity.class);
        type(step2, R.id.et_phone, "13900000022");
        type(step2, R.id.et_very_code, smsCode(step2, "13900000022"));
        click(step2, R.id.tv_binding);
        confirm("绑定成功");
        assertEquals("13900000022", SPStaticUtils.getString("mobile"));
        assertEquals("13900000022", user("1001", "mobile"));
    }

    @Test
    public void a38ShowsAboutAndDownloadsTheUpdate() {
        SettingActivity settings = settings("student");
        synchronized (backend.data) {
            // The agency's version is raised after the settings screen opened, under the lock, so
            // the about popup shows the new-version mark.
            backend.data.getAsJsonObject("agency").addProperty("appVNo", "1.0.1");
        }
        click(settings, R.id.ll_about);
        waitFor("the about popup", () -> find(settings, R.id.tv_consumer_hotline) != null);
        // The hotline and the WeChat account name come from the agency's settings.
        assertEquals("400-012-3456", textOf(settings, R.id.tv_consumer_hotline));
        assertEquals("考试助手服务号", textOf(settings, R.id.tv_wx));
        assertTrue(find(settings, R.id.iv_new).isShown());
        find(settings, R.id.ll_version_update).performClick();
        waitFor("the update popup", () -> find(settings, R.id.tv_update) != null);
        find(settings, R.id.tv_update).performClick();
        waitForToast("新版本下载完成");
    }

    @Test
    public void a39OpensThePrivacyPolicyAndTheUserAgreement() {
        SettingActivity settings = settings("student");
        // Both agreements use one page, picked by key, for agency 816.
        String page = "http://m.exam-school.example/personal/privacy/index?key=";
        click(settings, R.id.ll_privacy_policy);
        Activity web = follow(WebViewActivity.class);
        // The title and URL are joined into one string so a failure shows both.
        assertEquals("隐私政策 " + page + "mobileHiddenPolicy&agencyId=816", textOf(web, R.id.tv_center_title) + " " + url(web));
        click(settings, R.id.ll_user_agreement);
        web = follow(WebViewActivity.class);
        assertEquals("用户协议 " + page + "userAgreement&agencyId=816", textOf(web, R.id.tv_center_title) + " " + url(web));
    }

    @Test
    public void a40TurnsPersonalizedContentOffForTheSplash() {
        ((SwitchButton) settings("student").findViewById(R.id.sb_personalized)).toggle();
        // run(500) lets the switch's change reach the preferences.
        run(500);
        // The read defaults to true, so false shows that the switch stored it.
        assertFalse(SPStaticUtils.getBoolean("personalized", true));
        relaunch();
        // With personalized content off, the relaunch stores no start image.
        assertEquals("", SPStaticUtils.getString("startImg"));
    }

    @Test
    public void a41RefusesWhileACourseIsActive() {
        click(settings("student"), R.id.ll_unsubscribe);
        // student still has an active course, so removal is refused with a dialog only.
        confirm("您有正在学习的课程，如需继续注销请联系老师将课程失效!");
    }

    @Test
    public void a41DeletesAnAccountWithItsMobileCode() throws Exception {
        // student2b belongs to agency 817. There meTab does not wait for the server menu, since
        // the menu rows are fixed.
        click(settings("student2b"), R.id.ll_unsubscribe);   // agency 817: the fixed menu rows
        click(follow(Unsubscribe1Activity.class), R.id.tv_next);
        Activity u2 = follow(Unsubscribe2Activity.class);
        clickToast(u2, R.id.tv_confirm, "请输入手机验证码");
        type(u2, R.id.et_very_code, smsCode(u2, "13800000002"));
        clickToast(u2, R.id.tv_confirm, "请输入账号密码");
        type(u2, R.id.et_login_password, "654321");
        // Checks on the second step run in order: the code, the password, and whether the password
        // is right.
        clickToast(u2, R.id.tv_confirm, "密码错误");
        type(u2, R.id.et_login_password, "123456");
        click(u2, R.id.tv_confirm);
        confirm("用户注销成功,即将退出！");
        // Removal deletes the user row and clears the userId preference.
        assertNull(backend.find("users", "userId", "1003"));
        assertEquals("", SPStaticUtils.getString("userId"));
    }

    @Test
    public void a41DeletesAnAccountWithoutAMobile() throws Exception {
        // User 1004 has no mobile, so removal goes to the third step, a password and a captcha,
        // instead of the SMS step.
        backend.find("users", "userId", "1004").addProperty("mobile", "");
        click(settings("teacher"), R.id.ll_unsubscribe);
        click(follow(Unsubscribe1Activity.class), R.id.tv_next);
        Activity u3 = follow(Unsubscribe3Activity.class);
        type(u3, R.id.et_login_password, "123456");
        click(u3, R.id.btn_confirm);
        solveCaptcha(u3);
        confirm("用户注销成功,即将退出！");
        assertNull(backend.find("users", "userId", "1004"));
    }

    // ---- helpers ----

    /** The dialogs' gate is static: open it for the next test. */
    @After
    public void closeDialogs() {
        // Runs after every test, pass or fail.
        BaseYcDialog.dismissDialog();
    }

    /** Signs in and opens the Me tab (the fourth) with the server's menu (agency 816 has one); returns the tab's view. */
    View meTab(String user) {
        signIn(user, "123456");
        tab(3);
        run(300);
        // The first MeFragment among the attached fragments is used. Only users of agency 816 wait
        // for the server menu's list to show.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                View me = f.getView();
                if ("816".equals(SPStaticUtils.getString("agencyId"))) {
                    waitFor("the menu", () -> me.findViewById(R.id.recycler_view).isShown());
                }
                return me;
            }
        }
        // Reached when tab 3 did not attach a MeFragment.
        throw new AssertionError("no Me tab");
    }

    /** The badge that the header item showing the name binds to its icon. */
    View headBadge(View me, String name) {
        // Finds the header item showing the name, then its ll_icon. It returns the second child of
        // the icon's parent, the view the badge is bound to.
        View icon = row(text(me.findViewById(R.id.recycler_view_head), name)).findViewById(R.id.ll_icon);
        return ((ViewGroup) icon.getParent()).getChildAt(1);
    }

    SettingActivity settings(String user) {
        clickRow(meTab(user), "设置");
        return follow(SettingActivity.class);
    }

    /** A field of a user's row in the stand-in. */
    String user(String userId, String key) {
        synchronized (backend.data) {
            // Throws when no user row or no such key exists.
            return backend.find("users", "userId", userId).get(key).getAsString();
        }
    }

    /**
     * A minimal single-file chooser for images, with capture taken from the argument; the other
     * fields are empty or null.
     */
    private static WebChromeClient.FileChooserParams chooser(boolean capture) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return capture;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
    }
}
