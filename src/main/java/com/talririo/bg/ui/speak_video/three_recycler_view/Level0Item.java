/*
 * Top row of a three-level expandable list. It holds Level1Item children and reports item type 0
 * and level 0, both fixed, to a multi-type adapter.
 */
package com.talririo.bg.ui.speak_video.three_recycler_view;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    public String catName;
    public int pptNum;
    public int passKnowledgeScore;

    public Level0Item(String studyName, int passKnowledgeScore, int pptNum) {
        catName = studyName;
        this.passKnowledgeScore = passKnowledgeScore;
        this.pptNum = pptNum;
    }

    /**
     * pptNum and passKnowledgeScore stay at their default of 0 with this constructor.
     */
    public Level0Item(String homeName) {
        this.catName = homeName;
    }


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
