/*
 * Hosts an H5 page for a bottom tab: the URL comes from the constructor or the saved arguments,
 * and initView loads it into the shared static web view after setting it up. InsideWebViewClient
 * handles every navigation, either loading it in place or handing it to an outside app.
 * TabJavaScript is the page's way back into the app, and its calls run through the same static
 * webView. onDestroyView destroys that view and sets it to null, and every other user checks for
 * null first.
 */
package com.talririo.bg.ui.javascript;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.util.BaseUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：底部导航中的H5页面（custom-productList / custom-url）
 * <p>
 * Loads the URL it was created with in an X5 WebView. The view is kept in the static webView so
 * that MainActivity's back key can step back through this tab's history.
 */
public class WebViewFragment extends BaseFragment {

    /**
     * The web view of the H5 tab, or null while the tab has no view.
     */
    public static WebView webView;

    private static final String KEY_URL = "url";

    /**
     * Set by the URL constructor, or read back from the arguments in initView when the system
     * rebuilt the fragment through the empty constructor.
     */
    private String mUrl;

    /**
     * The system uses this constructor when it recreates the fragment, so mUrl is then filled from
     * the arguments.
     */
    public WebViewFragment() {
    }

    public WebViewFragment(String url) {
        mUrl = url;
        // Kept in the arguments too, so a fragment recreated by the system keeps its page.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        setArguments(bundle);
    }

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only fills mUrl when the constructor did not, so a fragment built with a URL never
        // rereads it.
        if (mUrl == null && getArguments() != null) {
            mUrl = getArguments().getString(KEY_URL);
        }
        // The static field now points to this tab's view, replacing any earlier one.
        webView = view.findViewById(R.id.web_view);
        // Settings and clients are applied before the empty-URL check, so the view is fully
        // configured even when nothing gets loaded.
        initWebView();
        if (StringUtils.isEmpty(mUrl)) {
            // Built from the cached footer without its URL: nothing to load.
            LogUtils.e("WebViewFragment：没有可加载的链接");
            return;
        }
        // The loading indicator stays up until onPageFinished calls hideLoading.
        showLoading();
        webView.loadUrl(mUrl);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // Content and file access are on, but file URLs may not read other files or other origins.
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // H5调起Android方法时使用的对象名
        webView.addJavascriptInterface(new TabJavaScript(), "android");
        // Every link the page follows goes through InsideWebViewClient instead of the default
        // handling.
        webView.setWebViewClient(new InsideWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed at once and true is returned, so no dialog is shown and
                // the message is dropped.
                result.confirm();
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        // The null check matters because the view may already have been destroyed and cleared in
        // onDestroyView.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Clearing the static field after destroy stops the back-key handling and the JS
            // bridge from reaching a destroyed view.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * 去掉URL中的参数，避免账号密码写入日志
     */
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        // Everything from the first '?' on is cut, so "page.html?user=a" becomes "page.html", and
        // a URL without '?' is returned unchanged.
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * 电话、QQ、微信支付、支付宝等链接交给外部应用处理，其余链接在WebView内部加载
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("H5_URL：" + stripQuery(url));
            // The prefix test also matches "tel:" links, which go to whatever app handles
            // ACTION_VIEW for them.
            if (url.startsWith("tel")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (url.startsWith("mqqwpa:")) {
                if (BaseUtils.isAppInstalled("com.tencent.mobileqq")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    BaseUtils.showToast("你的手机没有装“QQ”，请安装后再试！");
                }
            } else if (url.startsWith("https://wx.tenpay.com")) {//微信H5支付
                // The stored "mdomain" value is sent as the Referer header, and the page loads
                // inside the web view.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", SPStaticUtils.getString("mdomain"));//设置referer信息
                view.loadUrl(url, extraHeaders);
            } else if (url.startsWith("weixin://wap/pay?")) {
                // The pay link opens only if the messaging app's package is installed; otherwise a
                // toast is shown.
                if (BaseUtils.isAppInstalled("com.tencent.mm")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    BaseUtils.showToast("你的手机没有装“微信”，请安装后再试！");
                }
            } else if (url.startsWith("alipay")) {//支付宝
                try {
                    // If no app handles the scheme, startActivity throws, and the dialog offers a
                    // download page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")));
                                }
                            })
                            .setNegativeButton("取消", null).show();
                }
            } else {
                // Any other URL is loaded in the same view, so plain links stay inside this tab.
                view.loadUrl(url);
            }
            // Returning true for every URL means the web view never navigates by itself; each
            // branch above has already done what was needed.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            LogUtils.e("H5_URL：" + stripQuery(url));
        }
    }

    /**
     * The JS "android" object of the tab. Unlike WebViewActivity's bridge it must not finish the
     * host: back steps back in the page history, and openLearn switches to the course tab.
     */
    private class TabJavaScript {

        @JavascriptInterface
        public void back() {
            if (webView != null) {
                // Bridge methods are not called on the UI thread, so the history step is posted to
                // the view. The null check is repeated inside because the view can be destroyed
                // before the runnable runs.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void openLogin() {
            // Opens the login screen on top and leaves this tab and its page in place.
            ActivityUtils.startActivity(LoginActivity.class);
        }

        @JavascriptInterface
        public void openLearn() {
            // Posts a message with key "learn" on the default event bus, and leaves the switch
            // itself to that message's subscriber.
            EventBus.getDefault().post(BaseEventBusMessage.getInstance("learn", "切换课程"));
        }

        @JavascriptInterface
        public void openImage(String img, int position) {
            LogUtils.e("题干点击图片：" + img);
        }

        @JavascriptInterface
        public void savePicture() {
        }
    }
}
