/* Stand-in for com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult (the Polyv live
 * scenes SDK, a host program that is not rebuilt): whether a room could be opened, and why not.
 * Written for this build. */
package com.easefun.polyv.livecommon.module.utils.result;

public class PLVLaunchResult {

    private final boolean isSuccess;
    private final String errorMessage;

    private PLVLaunchResult(boolean isSuccess, String errorMessage) {
        this.isSuccess = isSuccess;
        this.errorMessage = errorMessage;
    }

    public static PLVLaunchResult success() {
        return new PLVLaunchResult(true, null);
    }

    public static PLVLaunchResult error(String errorMessage) {
        return new PLVLaunchResult(false, errorMessage);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
