/*
 * Holds a response whose results are a list of shortcut entries, each with a name, an image URL,
 * an int noticeNum and a jump type and URL. Getters and setters store and return values unchanged,
 * and the nested class is Serializable so entries travel with the outer object.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getMineHead: the shortcut icons at the top of the "me" screen.
 */
public class MineHeadBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * getResults returns this same List reference, not a copy, and it is null until setResults is
     * called, so callers must check for null before iterating.
     */
    private List<ResultsBean> results;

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

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean implements Serializable {

        private String name;
        private String imgUrl;
        /**
         * The only int field of an entry; when never set it reads 0, which this class cannot tell
         * apart from a real value of zero.
         */
        private int noticeNum;
        /**
         * Both jump fields are plain Strings; nothing here checks that jumpUrl is well formed or
         * that jumpType is one of a fixed set of values.
         */
        private String jumpType;
        private String jumpUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getNoticeNum() {
            return noticeNum;
        }

        public void setNoticeNum(int noticeNum) {
            this.noticeNum = noticeNum;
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
    }
}
