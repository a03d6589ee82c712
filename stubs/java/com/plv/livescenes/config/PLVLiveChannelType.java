/* Stand-in for com.plv.livescenes.config.PLVLiveChannelType (the Polyv live scenes SDK, a host
 * program that is not rebuilt): the kinds of live channel. Written for this build. */
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    /** Three-screen (PPT) live. */
    PPT,
    /** Plain video live. */
    ALONE,
    /** Seminar. */
    SEMINAR
}
