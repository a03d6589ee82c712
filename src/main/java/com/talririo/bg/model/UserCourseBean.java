/*
 * Holds a list response: three status values and a list of rows. Each row has two String
 * identifiers, an int ctype, the content and the createTime, and all of them are read and written
 * only through accessors.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getusercourse: the course messages that pop up after login.
 */
public class UserCourseBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * results stays null until set, and the setter stores the caller's list reference without
     * copying it.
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

        /**
         * ucid and courseId are both Strings, so the identifiers are held exactly as received.
         */
        private String ucid;
        private String courseId;
        /**
         * ctype is the only int on the row, so a missing value reads as 0.
         */
        private int ctype;
        private String content;
        /**
         * createTime is kept as a String; no parsing or time-zone handling happens here.
         */
        private String createTime;

        public String getUcid() {
            return ucid;
        }

        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
