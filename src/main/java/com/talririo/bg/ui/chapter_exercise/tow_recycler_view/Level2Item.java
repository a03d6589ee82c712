/*
 * Third-tier node holding a category name and id; its level is a field the constructor fixes at 2,
 * and its item type is always 2.
 */
package com.talririo.bg.ui.chapter_exercise.tow_recycler_view;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @use 1级下第一级目录数据
 */
public class Level2Item extends AbstractExpandableItem<Level2Item> implements MultiItemEntity {
    private int level;
    private String catId;
    private String catName;

    /**
     * Takes the name first and the id second.
     */
    public Level2Item(String catName,String catId) {
        this.level = 2;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getItemType() {
        return 2;
    }

}
