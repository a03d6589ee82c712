/* Stand-in for XPopup 2.x (com.lxj.xpopup): core.CenterPopupView, written for this build from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Popup in the middle of the screen, at most 86% of the screen wide unless Builder.maxWidth
 * says otherwise.
 */
public class CenterPopupView extends BasePopupView {

    private static final float DEFAULT_MAX_WIDTH_RATIO = 0.86f;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        if (popupInfo.maxWidth != 0) {
            return popupInfo.maxWidth;
        }
        return (int) (getResources().getDisplayMetrics().widthPixels * DEFAULT_MAX_WIDTH_RATIO);
    }
}
