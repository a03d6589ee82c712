package com.talririo.bg.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * 全屏弹窗
 * Shows the layout it is given over the whole screen (the lecture notes web view).
 */
public class XPopupFullScreen extends FullScreenPopupView {

    private final int mLayoutId;

    public XPopupFullScreen(@NonNull Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return mLayoutId;
    }
}
