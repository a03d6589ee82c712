package com.talririo.bg.event_bus;

/**
 * Posted when a knowledge point (level-3 chapter) is tapped in the lecture video tree: its own
 * id, its parent and level-1 chapter ids, and the video id to play.
 */
public class SpeakVideoEventBus {

    public String catId;
    public String fartherCatId;
    public String firstCatId;
    public String pvideoId;

    public SpeakVideoEventBus(String catId, String fartherCatId, String firstCatId, String pvideoId) {
        this.catId = catId;
        this.fartherCatId = fartherCatId;
        this.firstCatId = firstCatId;
        this.pvideoId = pvideoId;
    }

    public static SpeakVideoEventBus getInstance(String catId, String fartherCatId, String firstCatId, String pvideoId) {
        return new SpeakVideoEventBus(catId, fartherCatId, firstCatId, pvideoId);
    }
}
