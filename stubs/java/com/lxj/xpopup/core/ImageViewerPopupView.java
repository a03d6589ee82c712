/* Stand-in for XPopup 2.x (com.lxj.xpopup): core.ImageViewerPopupView, written for this build from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Full-screen picture viewer on black: shows the picture set with {@link #setSingleSrcView}
 * through the {@link XPopupImageLoader}; a tap (or the back key) closes it.
 */
public class ImageViewerPopupView extends BasePopupView {

    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;
    protected ImageView imageView;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * @param srcView the thumbnail the picture is opened from (may be null)
     * @param url     the picture (url, uri or file) handed to the image loader
     */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getShadowColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewGroup content = getPopupContentView();
        content.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(content.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (imageLoader != null && url != null) {
            imageLoader.loadImage(0, url, imageView);
        }
    }
}
