/*
 * Holds the eight display values of one bottom-bar tab, all supplied at construction and
 * changeable afterwards through plain setters; nothing here reads, checks or derives them.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * One tab of MainActivity's bottom bar: its title, jump type, the icon URLs (from the agency's
 * menu) or the icon resources (built-in tabs), and the selected / unselected text colours.
 */
public class TabBean implements Serializable {

    private String title;
    private String jumpType;
    /**
     * selectIcon and defaultIcon are Strings, while selectIconRes and unSelectIconRes below are
     * ints, so a tab can carry either kind; the kind a caller does not use keeps whatever value
     * was passed in.
     */
    private String selectIcon;
    private String defaultIcon;
    /**
     * The two colour fields are plain ints, so any int is accepted exactly as given.
     */
    private int selectColor;
    private int unSelectColor;
    private int selectIconRes;
    private int unSelectIconRes;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every TabBean must be
     * built with all eight values. The four int parameters sit side by side and share a type, so
     * swapping, for example, selectColor and selectIconRes still compiles. Keep the argument order
     * title, jumpType, selectIcon, defaultIcon, selectColor, unSelectColor, selectIconRes,
     * unSelectIconRes.
     */
    public TabBean(String title, String jumpType, String selectIcon, String defaultIcon,
                   int selectColor, int unSelectColor, int selectIconRes, int unSelectIconRes) {
        this.title = title;
        this.jumpType = jumpType;
        this.selectIcon = selectIcon;
        this.defaultIcon = defaultIcon;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        this.selectIconRes = selectIconRes;
        this.unSelectIconRes = unSelectIconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(String selectIcon) {
        this.selectIcon = selectIcon;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public int getUnSelectColor() {
        return unSelectColor;
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
    }

    public int getSelectIconRes() {
        return selectIconRes;
    }

    public void setSelectIconRes(int selectIconRes) {
        this.selectIconRes = selectIconRes;
    }

    public int getUnSelectIconRes() {
        return unSelectIconRes;
    }

    public void setUnSelectIconRes(int unSelectIconRes) {
        this.unSelectIconRes = unSelectIconRes;
    }
}
