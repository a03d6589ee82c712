/* Stand-in for XPopup 2.x (com.lxj.xpopup): core.PopupInfo, written for this build from the app's calls. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * The settings XPopup.Builder collects and hands to the popup in asCustom.
 */
public class PopupInfo {
    /** Anchor of attach / part-shadow popups. */
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Touches on the shadow also reach the screen below. */
    public boolean isClickThrough = false;
    /** Attach popups: centred on the anchor instead of aligned with one of its edges. */
    public boolean isCenterHorizontal = false;
    /** Focus the first text field and open the soft keyboard on show. */
    public boolean autoOpenSoftInput = false;
    /** Drop the inflated content on dismiss; the next show builds it (and calls onCreated) again. */
    public boolean isDestroyOnDismiss = false;
    public int offsetX;
    /** 0: no limit of its own (the popup type's default applies). */
    public int maxWidth;
    public int maxHeight;
    /** 0: the content's own size. */
    public int popupWidth;
    public int popupHeight;
}
