/*
 * Second-tier expandable node for a category, holding Level2Item children plus that category's
 * progress and practice settings. It reports level 1 and item type 1. Because it is Serializable,
 * it can travel as an Intent extra.
 */
package com.talririo.bg.ui.chapter_exercise.tow_recycler_view;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @use 一级目录数据
 */
public class Level1Item extends AbstractExpandableItem<Level2Item> implements MultiItemEntity, Serializable {

    public String catId;  //类别id
    public String catName;  //类别name
    public int lastPosition;  //最后顺序
    public int finishExerNum;  //完成数量
    public String lastPracDatetime; // 最后练习日期
    public int exerNum; // 习题数量
    public int scoringMethod; //计分方式
    public int exerSortType; //排序方式
    /**
     * Argument order differs from field order: exerSortType comes seventh and scoringMethod
     * eighth, so swapping them at a call site silently mixes the two settings.
     */
    public Level1Item(String catId, String catName, int lastPosition, int finishExerNum, String lastPracDatetime,
                      int exerNum, int exerSortType, int scoringMethod) {
        this.catId = catId;
        this.catName = catName;
        this.lastPosition = lastPosition;
        this.finishExerNum = finishExerNum;
        this.lastPracDatetime = lastPracDatetime;
        this.exerNum = exerNum;
        this.exerSortType = exerSortType;
        this.scoringMethod = scoringMethod;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
