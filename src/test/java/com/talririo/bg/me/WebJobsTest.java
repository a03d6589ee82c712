package com.talririo.bg.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.ui.integral.IntegralRulesActivity;
import com.talririo.bg.ui.javascript.AndroidJavaScript;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.main.MainActivity;

import org.junit.Test;

/** A43: the web screen: its URLs, the links it hands off, the page's bridge and file chooser. */
public class WebJobsTest extends MeTest {

    /** The URL the screen's web view was given. */
    static String url(Activity web) {
        return ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getUrl();
    }

    /** The engine's own view under the X5 web view, which the page drives. */
    private static WebView page(Activity web) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getView();
    }

    @Test
    public void a43EachEntryLoadsItsPage() {
        View me = meTab("student");
        waitFor("the modules", () -> text(me, "报考指南") != null);
        String login = "username=student&password=" + EncryptUtils.encryptMD5ToString("123456").toLowerCase();
        clickRow(me, "我的订单");
        assertEquals(SPStaticUtils.getString("mdomain") + "/user/myorderApp.do?" + login, url(follow(WebViewActivity.class)));
        clickRow(me, "报考指南");
        Activity guide = follow(WebViewActivity.class);
        assertEquals("报考指南", shown(guide, R.id.tv_center_title));
        assertEquals("http://www.exam-school.example/guide", url(guide));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_integral).getVisibility());
        me.findViewById(R.id.tv_integral).performClick();
        Activity points = follow(WebViewActivity.class);
        assertTrue(url(points).startsWith(SPStaticUtils.getString("mdomain") + "/user/integral.do?" + login + "&token="));
        click(points, R.id.ll_subtitle);
        follow(IntegralRulesActivity.class);
    }

    @Test
    public void a43HandsLinksOffAndAnswersThePage() {
        View me = meTab("student");
        MainActivity main = (MainActivity) current;
        waitFor("the modules", () -> text(me, "报考指南") != null);
        clickRow(me, "报考指南");
        Activity web = follow(WebViewActivity.class);
        WebView page = page(web);
        WebViewClient links = shadowOf(page).getWebViewClient();
        links.shouldOverrideUrlLoading(page, "tel:4000123456");
        assertEquals(Uri.parse("tel:4000123456"), nextStarted().getData());
        links.shouldOverrideUrlLoading(page, "alipays://platformapi/startApp?appId=1");
        assertEquals("alipays", nextStarted().getData().getScheme());
        links.shouldOverrideUrlLoading(page, "mqqwpa://im/chat?chat_type=wpa&uin=800012345");
        assertEquals("你的手机没有装“QQ”，请安装后再试！", latestToast());
        links.shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        assertEquals("你的手机没有装“微信”，请安装后再试！", latestToast());
        links.shouldOverrideUrlLoading(page, "http://www.exam-school.example/guide/2");
        assertEquals("http://www.exam-school.example/guide/2", url(web));

        // the file chooser: the album, then the camera
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        Uri[][] chosen = new Uri[1][];
        chrome.onShowFileChooser(page, uris -> chosen[0] = uris, chooser(false));
        Intent album = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, chosen[0]);
        chrome.onShowFileChooser(page, uris -> chosen[0] = uris, chooser(true));
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, chosen[0]);

        // the page's bridge
        AndroidJavaScript bridge = (AndroidJavaScript) shadowOf(page).getJavascriptInterface("android");
        bridge.openLogin();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge.openLearn();
        run(200);
        assertTrue(web.isFinishing());
        assertEquals(1, MainActivity.customizeTab.getCurrentTab());
        Activity other = start(new Intent(app, WebViewActivity.class).putExtra("status", "7"));
        ((AndroidJavaScript) shadowOf(page(other)).getJavascriptInterface("android")).back();
        assertTrue(other.isFinishing());
    }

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
