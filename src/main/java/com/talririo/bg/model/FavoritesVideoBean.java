/*
 * Holds the status fields plus a list of favorite rows, each a set of five strings passed straight
 * through the accessors with no checks.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getmycollectionpptlist: the user's favorite videos of a course.
 */
public class FavoritesVideoBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * The list is stored and returned by reference and stays null until set, so removing a row
     * through getResults() changes this bean's own list.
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
         * umcId is separate from pptId and pvideoID, and all three are strings, so matching rows
         * needs equals, not ==.
         */
        private String umcId;
        private String pptId;
        private String pvideoID;
        /**
         * The name field is pptName here but prName in CatiPartBean, and the two row types share
         * no supertype, so moving a row between them means copying its fields one by one.
         */
        private String pptName;
        private String picFileName1;

        public String getUmcId() {
            return umcId;
        }

        public void setUmcId(String umcId) {
            this.umcId = umcId;
        }

        public String getPptId() {
            return pptId;
        }

        public void setPptId(String pptId) {
            this.pptId = pptId;
        }

        public String getPvideoID() {
            return pvideoID;
        }

        public void setPvideoID(String pvideoID) {
            this.pvideoID = pvideoID;
        }

        public String getPptName() {
            return pptName;
        }

        public void setPptName(String pptName) {
            this.pptName = pptName;
        }

        public String getPicFileName1() {
            return picFileName1;
        }

        public void setPicFileName1(String picFileName1) {
            this.picFileName1 = picFileName1;
        }
    }
}
