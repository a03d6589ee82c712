/*
 * Middle row of the expandable list, sitting under Level0Item and holding Level2Item children,
 * with item type and level both fixed at 1.
 */
package com.talririo.bg.ui.speak_video.three_recycler_view;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1Item extends AbstractExpandableItem<Level2Item> implements MultiItemEntity {

    public String catName;
    public int pptNum;
    public int passKnowledgeScore;

    /**
     * pptNum and passKnowledgeScore stay 0 here.
     */
    public Level1Item(String studyName) {
        this.catName = studyName;
    }

    /**
     * The score comes before the count in the arguments, the reverse of the field order.
     */
    public Level1Item(String studyName, int passKnowledgeScore, int pptNum) {
        this.catName = studyName;
        this.passKnowledgeScore = passKnowledgeScore;
        this.pptNum = pptNum;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
