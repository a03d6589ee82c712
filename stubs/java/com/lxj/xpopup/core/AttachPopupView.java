/* Stand-in for XPopup 2.x (com.lxj.xpopup): core.AttachPopupView, written for this build from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Popup opened next to its anchor (Builder.atView): below it (PopupPosition.Bottom) or above
 * it (Top); without a position, on the side with more room. Horizontally it is centred on the
 * anchor (isCenterHorizontal), or lined up with the anchor's left edge, or its right edge when
 * the anchor sits in the right half of the screen; then moved by offsetX and kept on screen.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        if (content == null || popupInfo == null || popupInfo.atView == null) {
            return;
        }
        Rect anchor = getAnchorRect(this);
        int width = right - left;
        int height = bottom - top;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();

        boolean below;
        if (popupInfo.popupPosition == PopupPosition.Bottom) {
            below = true;
        } else if (popupInfo.popupPosition == PopupPosition.Top) {
            below = false;
        } else {
            below = height - anchor.bottom >= anchor.top;
        }

        int x;
        if (popupInfo.isCenterHorizontal) {
            x = anchor.centerX() - w / 2;
        } else if (anchor.centerX() > width / 2) {
            x = anchor.right - w;
        } else {
            x = anchor.left;
        }
        x += popupInfo.offsetX;
        x = Math.max(0, Math.min(x, width - w));
        int y = below ? anchor.bottom : anchor.top - h;
        content.layout(x, y, x + w, y + h);
    }
}
