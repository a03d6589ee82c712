/*
 * Holds one lowest-level catalog entry: a name, several string ids, an int isDown marker and a
 * public selection flag. Fields are private apart from selected and are read and changed through
 * plain getters and setters. A multi-type adapter can tell it apart from the other two row types
 * by getItemType and place it by getLevel.
 */
package com.talririo.bg.ui.speak_video.three_recycler_view;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Leaf row with item type 2. Its level starts at 2 and, unlike the other two levels, can be
 * changed through setLevel. Its child type is Level2Item itself.
 */
public class Level2Item extends AbstractExpandableItem<Level2Item> implements MultiItemEntity {
    private String catName;
    private String pvideoID;
    private String catId;
    private String fartherCatId;
    private String firstCatId;
    private int isDown;
    private int level = 2;
    /**
     * selected is the only public field, so callers may flip it directly without a setter.
     */
    public boolean selected;

    /**
     * This form sets only the name, catId and selection. pvideoID, fartherCatId and firstCatId
     * stay null, isDown stays 0 and level stays 2.
     */
    public Level2Item(String catName, String catId, boolean selected) {
        this.catName = catName;
        this.catId = catId;
        this.selected = selected;
    }

    /**
     * selected starts false, and level stays 2 until setLevel is called.
     */
    public Level2Item(String catName, String pvideoID, String catId, String fartherCatId, String firstCatId, int isDown) {
        this.catName = catName;
        this.pvideoID = pvideoID;
        this.catId = catId;
        this.fartherCatId = fartherCatId;
        this.isDown = isDown;
        this.firstCatId = firstCatId;
    }

    public String getFirstCatId() {
        return firstCatId;
    }

    public void setFirstCatId(String firstCatId) {
        this.firstCatId = firstCatId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getIsDown() {
        return isDown;
    }

    public void setIsDown(int isDown) {
        this.isDown = isDown;
    }

    public String getFartherCatId() {
        return fartherCatId;
    }

    public void setFartherCatId(String fartherCatId) {
        this.fartherCatId = fartherCatId;
    }

    public String getPvideoID() {
        return pvideoID;
    }

    public void setPvideoID(String pvideoID) {
        this.pvideoID = pvideoID;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    /**
     * Always 2, even after setLevel changes the level, so the row type does not follow the depth.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Returns 2 unless setLevel ran.
     */
    @Override
    public int getLevel() {
        return level;
    }

    /**
     * Accepts any int with no range check. The new value is what getLevel reports from then on.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
