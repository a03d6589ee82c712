/*
 * Holds an exercise-group list reply in which results is a list of groups, each with an id, a name
 * and four int fields, all stored and returned without checks.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getreviewexergrouplist: the exercise groups of a review course. A group travels to
 * StringYaTiActivity as an Intent extra.
 */
public class StringYaTiListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * The same stored list goes in and comes out, and it is null until set; edits through
     * getResults change this bean.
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

        private String reviewExerGroupId;
        private String reviewExerGroupName;
        /**
         * exerNum, progress and lastPosition are independent ints with no range check, so code
         * that indexes by lastPosition must bound it itself. With exerNum 10, for example, a
         * lastPosition of 10 used as a zero-based index falls past the last index, 9.
         */
        private int exerNum;
        private int progress;
        private int lastPosition;
        /**
         * Reads 0 when never set, and nothing here restricts it to known values.
         */
        private int exerSortType;

        public String getReviewExerGroupId() {
            return reviewExerGroupId;
        }

        public void setReviewExerGroupId(String reviewExerGroupId) {
            this.reviewExerGroupId = reviewExerGroupId;
        }

        public String getReviewExerGroupName() {
            return reviewExerGroupName;
        }

        public void setReviewExerGroupName(String reviewExerGroupName) {
            this.reviewExerGroupName = reviewExerGroupName;
        }

        public int getExerNum() {
            return exerNum;
        }

        public void setExerNum(int exerNum) {
            this.exerNum = exerNum;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(int lastPosition) {
            this.lastPosition = lastPosition;
        }

        public int getExerSortType() {
            return exerSortType;
        }

        public void setExerSortType(int exerSortType) {
            this.exerSortType = exerSortType;
        }
    }
}
