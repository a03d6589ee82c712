/*
 * Wraps the status trio and a single ResultsBean that holds two strings, prname and pvid.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getCache: the lecture the user last watched in a course.
 */
public class GetCacheBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * results is one object, not a list, and stays null until set, so a caller must check it
     * before calling getPrname or getPvid.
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
         * These lower-case names differ from prName and pvideoID in CatiPartBean, so code moving
         * values between the two types must map each field by hand.
         */
        private String prname;
        private String pvid;

        public String getPrname() {
            return prname;
        }

        public void setPrname(String prname) {
            this.prname = prname;
        }

        public String getPvid() {
            return pvid;
        }

        public void setPvid(String pvid) {
            this.pvid = pvid;
        }
    }
}
