/* Stand-in for XPopup 2.x (com.lxj.xpopup): interfaces.XPopupCallback, written for this build from the app's calls. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Life cycle of a popup, set with XPopup.Builder.setPopupCallback.
 */
public interface XPopupCallback {

    /**
     * Once, after the popup's layout has been inflated (its views can be looked up).
     */
    void onCreated(BasePopupView popupView);

    /**
     * Before every show.
     */
    void beforeShow(BasePopupView popupView);

    /**
     * After every show, once the popup is on screen.
     */
    void onShow(BasePopupView popupView);

    /**
     * Before every dismiss.
     */
    void beforeDismiss(BasePopupView popupView);

    /**
     * After every dismiss, once the popup is off screen.
     */
    void onDismiss(BasePopupView popupView);

    /**
     * @return true to keep the back key from dismissing the popup
     */
    boolean onBackPressed(BasePopupView popupView);
}
