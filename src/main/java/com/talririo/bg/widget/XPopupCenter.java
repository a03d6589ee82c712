package com.talririo.bg.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 居中弹窗
 * Shows the layout it is given in the middle of the screen. Callers fill its views in the
 * callback's onCreated through popupView.findViewById.
 */
public class XPopupCenter extends CenterPopupView {

    private final int mLayoutId;

    public XPopupCenter(@NonNull Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return mLayoutId;
    }
}
