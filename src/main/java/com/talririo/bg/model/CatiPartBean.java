/*
 * Holds one response as a mutable bean: three status fields sit beside a list of ResultsBean rows,
 * and each row is a flat set of lecture fields that the setters fill and the getters hand back
 * unchanged. Nothing here validates or derives a value, so any rule on the data is left to the
 * caller.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getcatipart: the lectures (videos) of a chapter, each with its notes and exercise count.
 */
public class CatiPartBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * The getter returns this same list reference and the setter stores the caller's list without
     * copying, so edits made through either side show up in the other; the field stays null until
     * set.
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

    /**
     * Implements Serializable on its own because the outer bean's list holds these rows, and Java
     * serialization of the outer bean would fail with NotSerializableException if a row type
     * lacked it.
     */
    public static class ResultsBean implements Serializable {

        private String catId;
        private String catName;
        private String pptId;
        private String pvideoID;
        private String prName;
        /**
         * exerSortType and exerNum are ints and read 0 when never set, so an absent value looks
         * the same as a real zero; playTimes beside them is held as text, not as a number.
         */
        private int exerSortType;
        private int exerNum;
        private String playTimes;
        private String myCollectionId;
        private String lectureNotes;

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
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

        public String getPrName() {
            return prName;
        }

        public void setPrName(String prName) {
            this.prName = prName;
        }

        public int getExerSortType() {
            return exerSortType;
        }

        public void setExerSortType(int exerSortType) {
            this.exerSortType = exerSortType;
        }

        public int getExerNum() {
            return exerNum;
        }

        public void setExerNum(int exerNum) {
            this.exerNum = exerNum;
        }

        public String getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(String playTimes) {
            this.playTimes = playTimes;
        }

        public String getMyCollectionId() {
            return myCollectionId;
        }

        public void setMyCollectionId(String myCollectionId) {
            this.myCollectionId = myCollectionId;
        }

        public String getLectureNotes() {
            return lectureNotes;
        }

        public void setLectureNotes(String lectureNotes) {
            this.lectureNotes = lectureNotes;
        }
    }
}
