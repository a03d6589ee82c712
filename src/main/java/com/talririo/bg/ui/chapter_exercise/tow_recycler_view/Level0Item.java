/*
 * Top-level expandable node: it carries a category id, name and finished/total exercise counts,
 * holds Level1Item children, and reports level 0 and item type 0 so a multi-type adapter can pick
 * its row.
 */
package com.talririo.bg.ui.chapter_exercise.tow_recycler_view;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    public String catId;
    public String catName;
    public int finishExerNum;
    public int exerNum;

    public Level0Item(String catId, String catName, int finishExerNum, int exerNum) {
        this.catId = catId;
        this.catName = catName;
        this.finishExerNum = finishExerNum;
        this.exerNum = exerNum;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
