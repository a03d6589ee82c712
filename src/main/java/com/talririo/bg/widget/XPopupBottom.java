package com.talririo.bg.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 底部弹窗
 * Shows the layout it is given across the bottom of the screen.
 */
public class XPopupBottom extends BottomPopupView {

    private final int mLayoutId;

    public XPopupBottom(@NonNull Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return mLayoutId;
    }
}
