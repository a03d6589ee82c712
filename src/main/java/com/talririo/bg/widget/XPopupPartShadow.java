package com.talririo.bg.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * 局部阴影弹窗
 * Shows the layout it is given full width against the anchor view (Builder.atView), with the
 * shadow only on that side of the anchor.
 */
public class XPopupPartShadow extends PartShadowPopupView {

    private final int mLayoutId;

    public XPopupPartShadow(@NonNull Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return mLayoutId;
    }
}
