package com.talririo.bg.ui.polyv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 亮度调节提示：手势调节亮度时在画面中间显示“亮度 n%”，手势结束时隐藏。
 */
public class PolyvPlayerLightView extends FrameLayout {

    private TextView mTvLight;

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvLight = new TextView(context);
        mTvLight.setTextColor(Color.WHITE);
        mTvLight.setTextSize(14);
        mTvLight.setBackgroundColor(0x99000000);
        mTvLight.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
        addView(mTvLight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * @param brightness 0–100
     * @param isEnd      手势结束时隐藏
     */
    public void setViewLightValue(int brightness, boolean isEnd) {
        if (isEnd) {
            setVisibility(GONE);
            return;
        }
        mTvLight.setText("亮度 " + brightness + "%");
        setVisibility(VISIBLE);
    }
}
