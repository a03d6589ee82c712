package com.talririo.bg.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * 大图预览
 * Full-screen preview of one picture (BaseYcXPopup.showXPopupImage). A tap closes it.
 */
public class XPopupCustomImage extends ImageViewerPopupView {

    public XPopupCustomImage(@NonNull Context context) {
        super(context);
    }
}
