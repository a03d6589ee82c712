/* Stand-in for com.easefun.polyvsdk.PolyvBitRate (the Polyv VOD SDK, replaced because its player
 * needs ijkplayer native libraries): the definitions a video is encoded in, numbered from 1.
 * Written for this build. */
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0, "自动"),
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    /** Number of the highest definition. */
    public static int getMaxBitRate() {
        return chaoQing.num;
    }

    /** Names of definitions 1..dfNum, e.g. 2 gives {"流畅", "高清"}. */
    public static String[] getBitRateNameArray(int dfNum) {
        int count = Math.max(0, Math.min(dfNum, getMaxBitRate()));
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = values()[i + 1].name;
        }
        return names;
    }
}
