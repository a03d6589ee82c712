/*
 * Centred caption shown during a volume gesture. Each call with isEnd false rewrites and shows the
 * text, and the call that ends the gesture hides it. It keeps no state apart from its text view.
 */
package com.talririo.bg.ui.polyv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 音量调节提示：手势调节音量时在画面中间显示“音量 n%”，手势结束时隐藏。
 */
public class PolyvPlayerVolumeView extends FrameLayout {

    private TextView mTvVolume;

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvVolume = new TextView(context);
        mTvVolume.setTextColor(Color.WHITE);
        mTvVolume.setTextSize(14);
        // Translucent black behind the white text, so it stays readable over the video.
        mTvVolume.setBackgroundColor(0x99000000);
        mTvVolume.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
        addView(mTvVolume, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * @param volume 0–100
     * @param isEnd  手势结束时隐藏
     */
    public void setViewVolumeValue(int volume, boolean isEnd) {
        if (isEnd) {
            setVisibility(GONE);
            return;
        }
        // Zero shows the mute label instead of a percentage. Other values are printed as given, so
        // 35 shows "音量 35%".
        mTvVolume.setText(volume == 0 ? "静音" : "音量 " + volume + "%");
        setVisibility(VISIBLE);
    }
}
