/*
 * Wraps the XPopup library for two kinds of popup: a full-screen image preview whose pictures
 * Glide loads, and a slider captcha in a centered popup. Preview popups are not stored and are
 * destroyed when dismissed. The latest captcha popup is kept in a static field so dismissXPopup
 * can close it from elsewhere. The captcha's views are wired in the onCreated callback, once
 * XPopup has inflated the layout.
 */
package com.talririo.bg.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luozm.captcha.Captcha;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.talririo.bg.R;
import com.talririo.bg.widget.MyCaptchaStrategy;
import com.talririo.bg.widget.XPopupCenter;
import com.talririo.bg.widget.XPopupCustomImage;

import java.io.File;

public class BaseYcXPopup {
    /**
     * Replaced by each showXPopupCaptcha call and never cleared, so dismissXPopup targets only the
     * newest captcha popup.
     */
    private static XPopupCenter mXPopupCenterCaptcha;

    /**
     * 大图预览
     */
    public static void showXPopupImage(String path) {
        XPopupCustomImage customPopupImage = new XPopupCustomImage(BaseUtils.mContext);
        // Null gives the viewer no on-screen ImageView to link the preview to.
        customPopupImage.setSingleSrcView(null, path);
        customPopupImage.setXPopupImageLoader(new ImageLoader());
        // isDestroyOnDismiss frees the popup when it closes, so each call builds a fresh viewer.
        new XPopup.Builder(BaseUtils.mContext)
                .isDestroyOnDismiss(true)
                .asCustom(customPopupImage)
                .show();
    }

    /**
     * 大图预览
     */
    public static void showXPopupImage(ImageView srcImageView, String path) {
        XPopupCustomImage customPopupImage = new XPopupCustomImage(BaseUtils.mContext);
        // Passing the tapped ImageView lets the viewer link the preview to that on-screen image.
        customPopupImage.setSingleSrcView(srcImageView, path);
        customPopupImage.setXPopupImageLoader(new ImageLoader());
        new XPopup.Builder(BaseUtils.mContext)
                .isDestroyOnDismiss(true)
                .asCustom(customPopupImage)
                .show();
    }

    /**
     * 滑动验证码
     */
    public static void showXPopupCaptcha(Context context, Captcha.CaptchaListener captchaListener) {
        // The popup is built with the caller's context, but its content view is created with
        // BaseUtils.mContext.
        mXPopupCenterCaptcha = (XPopupCenter) new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        // Runs once the popup's views exist, which is when initXPopupCaptcha can
                        // find the close icon and the captcha widget.
                        initXPopupCaptcha(popupView, captchaListener);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                })
                .asCustom(new XPopupCenter(BaseUtils.mContext, R.layout.item_popupwindow_captcha));
        mXPopupCenterCaptcha.show();
    }

    /**
     * The close icon dismisses the popup. Captcha results go only to the caller's listener, and
     * nothing here closes the popup on success or failure.
     */
    private static void initXPopupCaptcha(BasePopupView popupView, Captcha.CaptchaListener captchaListener) {
        ImageView ivShutDown = popupView.findViewById(R.id.iv_shut_down);
        ivShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        Captcha captcha = popupView.findViewById(R.id.captcha);
        captcha.setCaptchaListener(captchaListener);
        // The slider block is 35 dp, converted to pixels for the current screen density.
        captcha.setBlockSize(SizeUtils.dp2px(35));
        captcha.setSeekBarStyle(R.drawable.layer_bg_captcha, R.drawable.shape_bg_captcha);
        captcha.setCaptchaStrategy(new MyCaptchaStrategy(BaseUtils.mContext));
    }

    public static void dismissXPopup(){
        if (mXPopupCenterCaptcha != null){
            mXPopupCenterCaptcha.dismiss();
        }
    }

    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, Object uri, ImageView imageView) {
            // SIZE_ORIGINAL makes Glide load the image at full resolution instead of sizing it to
            // the ImageView.
            Glide.with(imageView).load(uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until Glide has the file. Any failure,
                // including an interruption, is printed and null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}
