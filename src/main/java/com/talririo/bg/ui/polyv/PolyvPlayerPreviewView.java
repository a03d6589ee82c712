/*
 * Black full-frame overlay with a 56 dp play icon in the centre. It starts hidden and appears only
 * when show is called. A tap anywhere on it hides it and then calls the callback registered
 * through setCallback. If no callback was set, the tap only hides the overlay.
 */
package com.talririo.bg.ui.polyv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 播放前的预览层：黑底上一个播放按钮。点击后隐藏自己并回调 Callback.onClickStart()，由页面开始加载视频。
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    /**
     * 点击开始播放的回调
     */
    public interface Callback {
        void onClickStart();
    }

    /**
     * Stays until it is replaced; while it is null a tap still hides the layer but starts nothing.
     */
    private Callback mCallback;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        ImageView ivStart = new ImageView(context);
        ivStart.setImageResource(android.R.drawable.ic_media_play);
        // The icon is a fixed 56 dp square, converted to pixels for the screen density and centred
        // in the frame.
        LayoutParams params = new LayoutParams(SizeUtils.dp2px(56), SizeUtils.dp2px(56), Gravity.CENTER);
        addView(ivStart, params);
        // The listener is on the whole frame, not on the icon, so a tap anywhere on the black area
        // counts as a start.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layer is hidden before the callback runs, so it is already gone when the
                // page begins loading.
                hide();
                if (mCallback != null) {
                    mCallback.onClickStart();
                }
            }
        });
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 显示预览层，等待点击开始
     */
    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
