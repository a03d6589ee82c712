/* Stand-in for com.easefun.polyvsdk.PolyvSDKUtil (the Polyv VOD SDK, replaced because its player
 * needs ijkplayer native libraries): helpers. Written for this build. */
package com.easefun.polyvsdk;

public class PolyvSDKUtil {

    /**
     * The exception's text with its stack trace (and causes), cut to maxLines lines; -1 keeps all.
     */
    public static String getExceptionFullMessage(Throwable e, int maxLines) {
        if (e == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int lines = 0;
        Throwable t = e;
        while (t != null) {
            if (maxLines >= 0 && lines >= maxLines) {
                break;
            }
            sb.append(t == e ? "" : "Caused by: ").append(t).append('\n');
            lines++;
            for (StackTraceElement element : t.getStackTrace()) {
                if (maxLines >= 0 && lines >= maxLines) {
                    break;
                }
                sb.append("\tat ").append(element).append('\n');
                lines++;
            }
            t = t.getCause() == t ? null : t.getCause();
        }
        return sb.toString();
    }
}
