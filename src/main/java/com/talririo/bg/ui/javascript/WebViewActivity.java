/*
 * Hosts an X5 WebView screen that loads one of several H5 pages, chosen by the "status" intent
 * extra. Most page addresses are built from a stored domain plus user values kept in
 * SharedPreferences. initView reads that state, sets up the WebView with its JavaScript bridge and
 * the two inner clients, and then initStatus sets the title and loads the page. The WebViewClient
 * hands phone, chat and payment schemes to outside apps and records the last finished URL; the
 * back key and back icon read that URL to leave payment result pages by loading an order, product
 * or link page. The ChromeClient handles full-screen video, camera and microphone permission, and
 * file choosing, whose result comes back through onActivityResult.
 */
package com.talririo.bg.ui.javascript;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.ui.integral.IntegralRulesActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.PhotoUtils;
import com.talririo.bg.widget.StatusBarHeightView;
import com.talririo.bg.widget.XPopupCenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：WebView加载H5页面
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.sb_title_bar)
    StatusBarHeightView mSbTitleBar;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    /**
     * Hidden while a full-screen custom view sits in mLlNonVideo, and shown again when that view
     * is removed.
     */
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Holds the full-screen view added by onShowCustomView, which onHideCustomView removes again.
     */
    @BindView(R.id.ll_non_video)
    LinearLayout mLlNonVideo;
    /**
     * Holds the last address built for status "0" or "2", or rebuilt by the back handling when it
     * leaves a payment success page.
     */
    private String mUrl;
    /**
     * Base domain placed in front of most page addresses; read from the "mdomain" preference and
     * replaced when the domain popup is confirmed.
     */
    private String mMdomain = "";
    private String mAgencyId = "";
    /**
     * Page selector taken from the intent; the back handling also checks it, and "2" sends it back
     * to the order list.
     */
    private String mStatus;
    private String mCourseId = "";
    /**
     * Raw "url" extra, used only by status "16", where parameters are added to it with "&", so it
     * must already carry its path and "?".
     */
    private String url;
    private String mUserId = "";
    private String mUserName = "";
    private String mPassword = "";
    /**
     * Starts empty so the contains() checks in the back handling work before any page has finished
     * loading.
     */
    private String FinallyUrl = "";//当前加载完成的H5 URL

    private ValueCallback<Uri> mUploadMessage;//上传图片
    /**
     * Pending file-chooser callback, set in onShowFileChooser and answered and cleared in
     * onActivityResult for request codes 188 and 909.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * Set by takePhoto before the camera starts, and returned to the page when the camera result
     * carries no Intent data.
     */
    private Uri imageUri;//拍照图片的Uri

    /**
     * Updated in onPageFinished for every finished page and read when a payment page link is
     * intercepted.
     */
    private boolean isCertificate = false;//当前H5是否来自证书网址，用于设置微信H5支付的Referer

    /**
     * Created on the first call to showXPopupDomainName and reused on every later show.
     */
    private XPopupCenter mXPopupCenterDomainName;//临时修改域名

    /**
     * Returns a plain BasePresenter bound to this activity, because this screen defines no
     * presenter logic of its own.
     */
    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {
        // The loading indicator stays up until InsideWebViewClient.onPageFinished calls
        // hideLoading.
        showLoading();
        mMdomain = SPStaticUtils.getString("mdomain");
        mAgencyId = SPStaticUtils.getString("agencyId");
        mStatus = getIntent().getStringExtra("status");
        url = getIntent().getStringExtra("url");
        LogUtils.e(url);
        mCourseId = getIntent().getStringExtra("courseId");
        // User values must be read before initStatus runs, because it concatenates them into the
        // page addresses.
        mUserId = SPStaticUtils.getString("userId");
        mUserName = SPStaticUtils.getString("userName");
        // The stored password is turned into an MD5 hex string and forced to lower case, so the
        // pages always receive lower-case hex.
        mPassword = EncryptUtils.encryptMD5ToString(SPStaticUtils.getString("password")).toLowerCase();
        initWebView();
        initStatus(mStatus);
        // Returning false leaves the long press unconsumed, so the title falls through to default
        // long-click handling.
        mTvCenterTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //返回false，不消费长按事件
                return false;
            }
        });
    }

    /**
     * 输入域名
     */
    private void showXPopupDomainName() {
        // The popup is built only once; later calls skip the builder and just show the existing
        // instance.
        if (mXPopupCenterDomainName == null) {
            mXPopupCenterDomainName = (XPopupCenter) new XPopup.Builder(mContext)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // onCreated runs when the popup content is first created, so the input
                            // and button are wired up a single time.
                            initXPopupDomainName(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }

                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_domain_name));
        }
        mXPopupCenterDomainName.show();
    }

    /**
     * Fills the input with the current domain and puts the cursor at its end. On confirm the popup
     * is always dismissed. A trimmed, non-empty value is stored in memory and in preferences, and
     * the current status page is then reloaded; an empty value changes nothing.
     */
    private void initXPopupDomainName(BasePopupView popupView) {
        EditText etDomainName = popupView.findViewById(R.id.et_domain_name);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        etDomainName.setText(mMdomain);
        etDomainName.setSelection(etDomainName.getText().length());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                if (!StringUtils.isEmpty(etDomainName.getText().toString().trim())) {
                    mMdomain = etDomainName.getText().toString().trim();
                    SPStaticUtils.put("mdomain", etDomainName.getText().toString().trim());
                    // initStatus must follow the reset, because it rebuilds the address from the
                    // new mMdomain; otherwise the old page would stay on screen.
                    initWebView();
                    initStatus(mStatus);
                }
            }
        });
    }

    /**
     * 根据status来判断显示页面
     *
     * @param status
     */
    private void initStatus(String status) {
        // A switch on a String throws NullPointerException when status is null, so the caller must
        // supply "status". A value outside "0" to "16" matches no case, so the title is not set
        // and nothing loads.
        switch (status) {
            case "0"://积分签到
                mLlTitleBar.setVisibility(View.VISIBLE);
                mTvCenterTitle.setText("签到");
                mTvSubtitle.setText("积分规则");
                // The "积分规则" subtitle is shown only when the "isIntegration" preference is true;
                // tapping it opens IntegralRulesActivity through onViewClicked.
                if (SPStaticUtils.getBoolean("isIntegration")){
                    mLlSubtitle.setVisibility(View.VISIBLE);
                }else {
                    mLlSubtitle.setVisibility(View.GONE);
                }
                mSbTitleBar.setVisibility(View.GONE);
                // With domain D and user u this gives
                // D/user/integral.do?username=u&password=<lower-case hash>&token=<device
                // id>&IsApp=yes.
                mUrl = mMdomain + "/user/integral.do?username=" + mUserName + "&password=" + mPassword + "&token=" + DeviceUtils.getUniqueDeviceId() + "&IsApp=yes";
                mWebView.loadUrl(mUrl);
                break;
            case "1"://用户协议/隐私政策
                // When the userAgreementURL extra is empty or missing, the privacyPolicyURL extra
                // is loaded instead, with the matching title.
                if(StringUtils.isEmpty(getIntent().getStringExtra("userAgreementURL"))){
                    mTvCenterTitle.setText("隐私政策");
                    mWebView.loadUrl(getIntent().getStringExtra("privacyPolicyURL"));
                }else {
                    mTvCenterTitle.setText("用户协议");
                    mWebView.loadUrl(getIntent().getStringExtra("userAgreementURL"));
                }
                break;
            case "2"://订单
                mTvCenterTitle.setText("我的订单");
                mUrl = mMdomain + "/user/myorderApp.do?username=" + mUserName + "&password=" + mPassword;
                mWebView.loadUrl(mUrl);
                break;
            case "3"://轮播图详情
                mTvCenterTitle.setText("详情");
                mWebView.loadUrl(getIntent().getStringExtra("bannerUrl"));
                break;
            case "4"://课程列表
                mTvCenterTitle.setText("");
                // The course id extra is sent as the keyword parameter, and the title is cleared.
                mWebView.loadUrl(mMdomain + "/course/courselistnew.do?app=Y&userid=" + mUserId + "&password=" + mPassword + "&keyword=" + mCourseId);
                break;
            case "5"://商品详情
                mTvCenterTitle.setText("商品详情");
                mWebView.loadUrl(mMdomain + "/course/showTopic.do?isproduct=Y&productid=" + getIntent().getStringExtra("productId") + "&userid=" + mUserId + "&password=" + mPassword);
                break;
            case "6"://课程列表
                mTvCenterTitle.setText(getIntent().getStringExtra("title"));
                mWebView.loadUrl(mMdomain + "/course/courselistnew.do?userid=" + mUserId + "&password=" + mPassword);
                break;
            case "7"://在线客服
                mTvCenterTitle.setText("在线客服");
                mWebView.loadUrl(mMdomain + "/consult/" + mAgencyId);
                break;
            case "8"://课程列表
                mTvCenterTitle.setText(getIntent().getStringExtra("title"));
                mWebView.loadUrl(mMdomain + "/course/courselistnew.do?app=" + getIntent().getStringExtra("seq") + "&userid=" + mUserId + "&password=" + mPassword);
                break;
            case "9":
                mTvCenterTitle.setText(getIntent().getStringExtra("title"));
                mWebView.loadUrl(mMdomain + "/course/showProject.do?majorid=" + getIntent().getStringExtra("majorid") + "&userid=" + mUserId + "&password=" + mPassword);
                break;
            case "10"://跳转链接
                mTvCenterTitle.setText(getIntent().getStringExtra("title"));
                mWebView.loadUrl(getIntent().getStringExtra("jumpUrl"));
                break;
            case "11"://意见反馈
                mTvCenterTitle.setText("意见反馈");
                String versionName = AppUtils.getAppVersionName();
                String platform = "Android" + android.os.Build.VERSION.RELEASE;
                String models = Build.BRAND + Build.MODEL;
                String release = android.os.Build.VERSION.RELEASE;
                // The device values are appended as they are. For example, release "13" gives
                // platform "Android13", and models is the brand joined to the model with no
                // separator.
                mWebView.loadUrl(mMdomain + "/me/postfeedback?userId=" + mUserId + "&agencyId=" + mAgencyId + "&appName=智考通&versionName=" + versionName + "&platform=" + platform + "&models=" + models + "&release=" + release);
                break;
            case "12"://考前密训班资料
                mTvCenterTitle.setText("考前密训班资料");
                mWebView.loadUrl(mMdomain + "/learnCenter/esbook?reviewid=" + getIntent().getStringExtra("reviewId") + "&cstid=" + getIntent().getStringExtra("secretDataCstId") + "&userid=" + mUserId + "&password=" + mPassword);
                break;
            case "13":
                mTvCenterTitle.setText(getIntent().getStringExtra("name"));
                mWebView.loadUrl(getIntent().getStringExtra("linkUrl"));
                break;
            case "14"://隐私政策
                mTvCenterTitle.setText("隐私政策");
                mWebView.loadUrl(getIntent().getStringExtra("privacyPolicy"));
                break;
            case "15"://用户协议
                mTvCenterTitle.setText("用户协议");
                mWebView.loadUrl(getIntent().getStringExtra("privacyPolicy"));
                break;
            case "16"://签订协议
                mTvCenterTitle.setText("签订协议");
                // The url extra goes straight after the domain, followed by the user id, the
                // stored "token" preference and source=h5.
                mWebView.loadUrl(mMdomain + url + "&userId=" + mUserId +"&token="+SPStaticUtils.getString("token")+"&source=h5");
                break;
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Applies settings to the same WebView on every call, including the reload triggered from
        // the domain popup.
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true); //缓存
        mWebSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        mWebSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        mWebSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        /**
         * 添加JS与Android方法交互，如果不写，H5调不到Android方法
         * 参数1：本地方法类
         * 参数2：H5调起Android方法时使用的对象名
         */
        mWebView.addJavascriptInterface(new AndroidJavaScript(this), "android");
        // Both clients are inner classes, so they read and write this activity's fields such as
        // FinallyUrl, isCertificate and uploadMessage.
        InsideWebChromeClient webChromeClient = new InsideWebChromeClient();
        InsideWebViewClient insideWebViewClient = new InsideWebViewClient();
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(insideWebViewClient);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The file name comes from SystemClock.currentThreadTimeMillis, the thread's CPU time in
        // milliseconds, and the file sits in the root of external storage.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容7.0
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        // Request code 909 must match the camera branch in onActivityResult.
        PhotoUtils.takePicture(this, imageUri, 909);//开始拍照
    }

    /**
     * 去掉URL中的参数，避免账号密码、token写入日志
     */
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    @Override
    public void onPause() {
        // Passes the pause to the WebView before the activity's own pause handling.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    /**
     * 按回退键
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView when the activity ends; mWebView must not be used after this call.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The two opposite window flags are swapped as a pair, so portrait ends up non-full-screen
        // and landscape, which onShowCustomView requests for video, ends up full-screen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            //清除全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置成非全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            //清除非全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            //设置全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. Checks run in this order: the payment success page,
        // then the other payment result page, then WebView history, then finish. History is
        // cleared on result pages, so goBack could not leave them.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            LogUtils.e("当前URL:" + stripQuery(FinallyUrl));
            if (FinallyUrl.contains("indexMoreList/paySuccess/index?")) {
                // From status "2" the order list is loaded again; from any other status the
                // product page for the "productId" extra is loaded.
                if (mStatus.equals("2")) {
                    mUrl = mMdomain + "/user/myorderApp.do?username=" + mUserName + "&password=" + mPassword;
                }else {
                    mUrl = mMdomain + "/course/showTopic.do?isproduct=Y&productid=" + getIntent().getStringExtra("productId") + "&userid=" + mUserId + "&password=" + mPassword;
                }
                mWebView.loadUrl(mUrl);
            } else if (FinallyUrl.contains("https://www.photo-service.example/photo-next/pay_result?")) {
                // Leaving the second payment result page loads the "linkUrl" extra, the page that
                // status "13" opens.
                mWebView.loadUrl(getIntent().getStringExtra("linkUrl"));
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 自定义WebViewClient类，监听页面加载
     * 电话、QQ、微信支付、支付宝等链接交给外部应用处理，其余链接在WebView内部加载
     */
    private class InsideWebViewClient extends WebViewClient {

        /**
         * Returns true in every branch, so the WebView never loads a link by itself; ordinary
         * links load only through the explicit view.loadUrl in the final else.
         */
        @Override
        //拦截链接，决定由外部应用处理还是在WebView内加载
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("H5_URL：" + stripQuery(url));
            // This is a plain prefix check, so any URL whose text starts with "tel" goes to an
            // outside app.
            if (url.startsWith("tel")) {//如果url以tel开头，那么表示这个url代表的是一个电话
                //action:代表动作，view表示显示，即展示给用户
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("mqqwpa:")) {//QQ聊天链接
                // The link opens only when the QQ package is installed; otherwise a toast asks the
                // user to install it.
                if (BaseUtils.isAppInstalled("com.tencent.mobileqq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    BaseUtils.showToast("你的手机没有装“QQ”，请安装后再试！");
                }
            } else if (url.startsWith("https://wx.tenpay.com")) {//微信H5支付
                // The payment page is loaded with a Referer header: the certificate site address
                // when the last finished page came from that site, otherwise the stored domain.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                if (isCertificate){
                    extraHeaders.put("Referer", "https://www.photo-service.example");//设置referer信息
                }else {
                    extraHeaders.put("Referer", mMdomain);//设置referer信息
                }
                view.loadUrl(url, extraHeaders);
            } else if (url.startsWith("weixin://wap/pay?")) {
                if (BaseUtils.isAppInstalled("com.tencent.mm")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    BaseUtils.showToast("你的手机没有装“微信”，请安装后再试！");
                }
            } else if (url.startsWith("alipay")) {//支付宝
                // startActivity throws when no app handles the scheme; the catch shows a dialog
                // whose confirm button opens the Alipay download page.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {//防止没有安装的情况
                    new AlertDialog.Builder(WebViewActivity.this)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
            } else {
                //其余链接在WebView内部加载
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.e("H5_URL：" + stripQuery(url));
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            LogUtils.e("H5_URL：" + stripQuery(url));
            // Runs for every finished page, redirects included, and records the URL that the back
            // handling and the Referer choice read.
            FinallyUrl = url;
            isCertificate = url.contains("https://www.photo-service.example");
            //支付结果页
            if (FinallyUrl.contains("indexMoreList/paySuccess/index?") || FinallyUrl.contains("https://www.photo-service.example/photo-next/pay_result?")) {
                //清除WebView中的历史记录
                view.clearHistory();
            }
        }

        //监听历史记录的改变
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // History can change after onPageFinished. This check reads FinallyUrl, the last
            // finished page, not the url argument, and clears history again on each update while
            // that page is a result page.
            super.doUpdateVisitedHistory(view, url, isReload);
            if (FinallyUrl.contains("indexMoreList/paySuccess/index?") || FinallyUrl.contains("https://www.photo-service.example/photo-next/pay_result?")) {
                view.clearHistory();
            }
        }

    }

    /**
     * 自定义WebChromeClient类，继承于WebChromeClient类，辅助WebView处理JavaScript对话框、全屏视频、文件选择等
     */
    private class InsideWebChromeClient extends WebChromeClient {

        /**
         * Non-null only while a full-screen view is shown, which lets a second show request be
         * detected.
         */
        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;


        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while one is active is turned down at once through the new
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Hides the title bar and WebView, puts the view in mLlNonVideo, and requests
            // landscape; onHideCustomView undoes each step.
            mLlTitleBar.setVisibility(View.GONE);
            mCustomView = view;
            mLlNonVideo.addView(mCustomView);
            mCustomViewCallback = callback;
            mWebView.setVisibility(View.GONE);
            WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible even when no custom view exists, so a stray hide call
            // still restores the page.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            mLlTitleBar.setVisibility(View.VISIBLE);
            mCustomView.setVisibility(View.GONE);
            mLlNonVideo.removeView(mCustomView);
            // Tells the engine the view is gone, then clears the field so the next show request is
            // accepted.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        /**
         * Only passes the progress on to the base class; no progress is shown.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        //当WebView需要弹出选择文件的时候会调用
        //h5调起Android方法，选择图片
        @Override
        //Android 5.0以上
        public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any earlier pending callback is answered with null before it is replaced, so the
            // page is not left waiting; only one request is tracked at a time.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            // When the page asks for capture the camera opens with code 909; otherwise the album
            // opens with code 188.
            if (fileChooserParams != null && fileChooserParams.isCaptureEnabled()) {
                takePhoto();//拍照
            } else {
                PhotoUtils.openPic(WebViewActivity.this, 188);//开启相册
            }
            // Returning true means this activity must call filePathCallback later, which
            // onActivityResult does.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert is confirmed at once with no dialog, so page scripts go on running and the
            // message is never shown.
            result.confirm();

            return true;
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The dialog cannot be cancelled, so the request is settled only by the allow or
                // deny button.
                new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风，是否允许？")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Allowing grants every resource the page asked for.
                                request.grant(request.getResources());
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request.deny();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        }
    }

    //相册、相机回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles request codes 188 (album) and 909 (camera), both started while uploadMessage
        // holds the page's callback.
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 188) {//相册的请求码，要和WebView中调用选择图片的一致
                if (null == uploadMessage) return;
                // parseResult turns the result code and Intent into a Uri array, or null when the
                // pick was cancelled; clearing the field lets the next chooser start fresh.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));//resultCode = RESULT_OK(-1),否则为0(Activity.RESULT_CANCELED,操作取消)
                uploadMessage = null;
            }

            if (requestCode == 909) {//调起相机的请求码
                if (uploadMessage == null) {
                    return;
                }
                // datas stays null on cancel, which tells the page that no file was chosen.
                Uri[] datas = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        // Camera apps given an output Uri often return no data Intent; the Uri
                        // prepared in takePhoto is then used.
                        datas = new Uri[]{imageUri};
                    } else {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            datas = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                datas[i] = item.getUri();
                            }
                        }
                        // When both are present dataString wins: two clip items first fill a
                        // two-item array, and then a non-null dataString replaces it with a single
                        // Uri.
                        if (dataString != null) {
                            datas = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                // The callback is always answered and cleared, even when datas is null.
                uploadMessage.onReceiveValue(datas);
                uploadMessage = null;
            }
        }
    }

    /**
     * The back icon follows the same order of checks as the back key in onKeyDown; the subtitle
     * opens the points rules screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (FinallyUrl.contains("indexMoreList/paySuccess/index?")) {
                    if (mStatus.equals("2")) {
                        mUrl = mMdomain + "/user/myorderApp.do?username=" + mUserName + "&password=" + mPassword;
                    }else {
                        mUrl = mMdomain + "/course/showTopic.do?isproduct=Y&productid=" + getIntent().getStringExtra("productId") + "&userid=" + mUserId + "&password=" + mPassword;
                    }
                    mWebView.loadUrl(mUrl);
                } else if (FinallyUrl.contains("https://www.photo-service.example/photo-next/pay_result?")) {
                    mWebView.loadUrl(getIntent().getStringExtra("linkUrl"));
                } else if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }else {
                    finish();
                }
                break;
            case R.id.ll_subtitle:
                ActivityUtils.startActivity(IntegralRulesActivity.class);
                break;
        }
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_web_view;
    }
}
