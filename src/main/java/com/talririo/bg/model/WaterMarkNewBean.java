/*
 * Holds the parsed watermark-settings reply: the code, message and ret envelope plus one
 * ResultsBean object, not a list, with the watermark and side-bar options. Fields are filled by
 * JSON key name, so each name must match its key.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getwatermarknew: the agency's video watermark and side-bar settings.
 */
public class WaterMarkNewBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Null when the reply has no results object, so read it only after checking.
     */
    private ResultsBean results;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public ResultsBean getResults() {
        return results;
    }

    public void setResults(ResultsBean results) {
        this.results = results;
    }

    public static class ResultsBean implements Serializable {

        /**
         * waterMarkPosition is numeric while barPosition is text; both are passed on as received,
         * with no range check here.
         */
        private int waterMarkPosition;
        private String waterMark;
        /**
         * A missing showBar key reads as false, which cannot be told apart from an explicit false.
         */
        private boolean showBar;
        private String barPosition;
        private String sidebarQQType;

        public int getWaterMarkPosition() {
            return waterMarkPosition;
        }

        public void setWaterMarkPosition(int waterMarkPosition) {
            this.waterMarkPosition = waterMarkPosition;
        }

        public String getWaterMark() {
            return waterMark;
        }

        public void setWaterMark(String waterMark) {
            this.waterMark = waterMark;
        }

        /**
         * The boolean getter is named isShowBar, but the JSON key still follows the field name
         * showBar.
         */
        public boolean isShowBar() {
            return showBar;
        }

        public void setShowBar(boolean showBar) {
            this.showBar = showBar;
        }

        public String getBarPosition() {
            return barPosition;
        }

        public void setBarPosition(String barPosition) {
            this.barPosition = barPosition;
        }

        public String getSidebarQQType() {
            return sidebarQQType;
        }

        public void setSidebarQQType(String sidebarQQType) {
            this.sidebarQQType = sidebarQQType;
        }
    }
}
