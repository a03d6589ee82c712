/* Stand-in for XPopup 2.x (com.lxj.xpopup): enums.PopupPosition, written for this build from the app's calls. */
package com.lxj.xpopup.enums;

/**
 * Side of the anchor view (Builder.atView) on which an attached popup opens.
 */
public enum PopupPosition {
    Top, Bottom
}
