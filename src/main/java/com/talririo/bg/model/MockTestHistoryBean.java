/*
 * Holds a response whose results are a list of records, each with srId, srName, srDate, time,
 * score, scoringMethod, isRated and remark. Values pass through the getters and setters unchanged;
 * the nested class is Serializable so records travel with the outer object.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getsimexamhistorylist: the user's submitted mock papers.
 */
public class MockTestHistoryBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Returned as the same List reference, not a copy; null until setResults is called.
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
         * srId, srName and srDate are all Strings; srDate is never parsed here, so any date
         * ordering or formatting is the caller's work.
         */
        private String srId;
        private String srName;
        private String srDate;
        /**
         * time is an int while score is a String, so a score cannot be added or compared
         * numerically without parsing first, and Integer.parseInt throws NumberFormatException on
         * null or non-numeric text.
         */
        private int time;
        private String score;
        /**
         * scoringMethod and isRated are int codes with no constants defined in this class; when
         * never set they read 0.
         */
        private int scoringMethod;
        private int isRated;
        /**
         * Free text kept as given; may be null when never set.
         */
        private String remark;

        public String getSrId() {
            return srId;
        }

        public void setSrId(String srId) {
            this.srId = srId;
        }

        public String getSrName() {
            return srName;
        }

        public void setSrName(String srName) {
            this.srName = srName;
        }

        public String getSrDate() {
            return srDate;
        }

        public void setSrDate(String srDate) {
            this.srDate = srDate;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getScoringMethod() {
            return scoringMethod;
        }

        public void setScoringMethod(int scoringMethod) {
            this.scoringMethod = scoringMethod;
        }

        public int getIsRated() {
            return isRated;
        }

        public void setIsRated(int isRated) {
            this.isRated = isRated;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
