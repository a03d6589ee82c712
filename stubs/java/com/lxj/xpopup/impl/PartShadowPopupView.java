/* Stand-in for XPopup 2.x (com.lxj.xpopup): impl.PartShadowPopupView, written for this build from the app's calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Full-width popup that opens from its anchor's edge (Builder.atView): below the anchor
 * (PopupPosition.Bottom) or above it (Top); without a position, below an anchor in the upper
 * half of the screen and above one in the lower half. The popup and its shadow cover only that
 * side of the anchor, so the anchor and everything past it stay usable.
 */
public class PartShadowPopupView extends BasePopupView {

    private boolean showBelow = true;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup host) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (popupInfo.atView == null) {
            return params;
        }
        Rect anchor = getAnchorRect(host);
        int hostHeight = host.getHeight();
        if (popupInfo.popupPosition == PopupPosition.Bottom) {
            showBelow = true;
        } else if (popupInfo.popupPosition == PopupPosition.Top) {
            showBelow = false;
        } else {
            showBelow = hostHeight == 0 || anchor.centerY() < hostHeight / 2;
        }
        if (showBelow) {
            params.topMargin = Math.max(0, anchor.bottom);
        } else {
            params.height = Math.max(0, anchor.top);
        }
        // The content box hangs off the anchor's edge.
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        contentParams.gravity = showBelow ? Gravity.TOP : Gravity.BOTTOM;
        getPopupContentView().setLayoutParams(contentParams);
        return params;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT,
                showBelow ? Gravity.TOP : Gravity.BOTTOM);
    }
}
