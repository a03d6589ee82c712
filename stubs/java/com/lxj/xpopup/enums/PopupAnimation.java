/* Stand-in for XPopup 2.x (com.lxj.xpopup): enums.PopupAnimation, written for this build from the app's calls. */
package com.lxj.xpopup.enums;

/**
 * How a popup enters and leaves the screen. This build's popups appear and go at once; the value
 * is only kept in PopupInfo.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter, ScrollAlphaFromRightTop
}
