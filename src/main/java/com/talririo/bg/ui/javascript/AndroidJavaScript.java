/*
 * Bridge that WebView JavaScript calls through its annotated methods to close the hosting
 * Activity, open the login screen, hand control to learning through EventBus, or log an image tap.
 * Which constructor was used decides what works: back and openLearn need the Activity constructor.
 */
package com.talririo.bg.ui.javascript;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class AndroidJavaScript {
    private Activity mActivity;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 显示的图片
     */
    private String[] imageUrls;

    public AndroidJavaScript(Activity context) {
        this.mActivity = context;
        this.mContext = mActivity;
    }

    /**
     * This constructor leaves mActivity null, so back and openLearn can't be used on an instance
     * built here.
     */
    public AndroidJavaScript(Context context, String[] imageUrls) {
        this.mContext = context;
        this.imageUrls = imageUrls;
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    public void back() {
        mActivity.finish();
    }

    /**
     * 打开登录页
     */
    @JavascriptInterface
    public void openLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 切换到学习
     */
    @JavascriptInterface
    public void openLearn() {
        mActivity.finish();
        // The "learn" message goes to the default EventBus, where subscribers receive it after
        // this page's Activity is finishing.
        EventBus.getDefault().post(BaseEventBusMessage.getInstance("learn", "切换课程"));
    }

    /**
     * 点击图片，仅记录日志
     */
    @JavascriptInterface
    public void openImage(String img, int position) {
        LogUtils.e("题干点击图片：" + img);
    }

    @JavascriptInterface
    public void savePicture() {
    }
}
