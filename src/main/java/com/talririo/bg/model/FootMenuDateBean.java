/*
 * Holds a list of tab entries under status, message and data, a different trio from the code,
 * message and ret used by the course beans, so the two families do not share accessors. Each tab
 * is a set of six strings with no checks.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getFootMenuDate: the agency's bottom tabs. MainActivity keeps it as JSON in SharedPreferences.
 */
public class FootMenuDateBean implements Serializable {

    /**
     * status is a boxed Integer and is null when unset, so a comparison such as getStatus() == 1
     * unboxes it and throws NullPointerException; test for null first.
     */
    private Integer status;
    private String message;
    private List<Data> data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String title;
        /**
         * jumpType is a String, so branching on it needs equals or a switch on strings.
         */
        private String jumpType;
        private String jumpUrl;
        private String selectIcon;
        private String defaultIcon;
        /**
         * fontColor, like both icon fields, is kept as raw text; nothing here parses a color or
         * checks the value.
         */
        private String fontColor;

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

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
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

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }
}
