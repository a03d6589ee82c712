/*
 * Centred caption shown during a seek gesture. The page calls setViewProgressValue on each step
 * with the target position and, when known, the duration; the final call, with isEnd true, hides
 * the caption. When the call passes no duration, the total comes from setViewMaxValue.
 * resetMaxValue clears that stored total and hides the caption when the video changes, so a stale
 * length never labels the next video.
 */
package com.talririo.bg.ui.polyv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Locale;

/**
 * 滑动快进/快退提示：显示目标位置和总时长，例如“快进 01:20 / 10:00”，手势结束时隐藏。
 */
public class PolyvPlayerProgressView extends FrameLayout {

    private TextView mTvProgress;
    /**
     * 视频总时长（毫秒），0 表示尚未准备好
     */
    private int mMaxValue = 0;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setTextSize(14);
        // The ARGB value is translucent black behind the white text, so the text stays readable
        // over the video.
        mTvProgress.setBackgroundColor(0x99000000);
        mTvProgress.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
        addView(mTvProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setViewMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    /**
     * 切换视频时清空总时长并隐藏
     */
    public void resetMaxValue() {
        mMaxValue = 0;
        setVisibility(GONE);
    }

    /**
     * @param position  目标位置（毫秒），小于 0 按 0 显示
     * @param duration  总时长（毫秒），为 0 时用 setViewMaxValue 的值
     * @param isEnd     手势结束时隐藏
     * @param isForward true 快进，false 快退
     */
    public void setViewProgressValue(int position, int duration, boolean isEnd, boolean isForward) {
        if (isEnd) {
            setVisibility(GONE);
            return;
        }
        // A positive duration from the caller takes priority; otherwise the stored total is used,
        // which is 0 until setViewMaxValue runs.
        int total = duration > 0 ? duration : mMaxValue;
        int pos = Math.max(position, 0);
        // The position is clamped only when a total is known. For example, 700000 ms against a
        // 600000 ms total shows 10:00 / 10:00. With no total, the position is shown as given and
        // the total reads 00:00.
        if (total > 0) {
            pos = Math.min(pos, total);
        }
        mTvProgress.setText((isForward ? "快进 " : "快退 ") + formatTime(pos) + " / " + formatTime(total));
        setVisibility(VISIBLE);
    }

    /**
     * Truncates to whole seconds and adds the hour field only from one hour up. For example, 80500
     * ms gives 01:20, 3725000 ms gives 01:02:05, and negative input gives 00:00.
     */
    static String formatTime(int ms) {
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
