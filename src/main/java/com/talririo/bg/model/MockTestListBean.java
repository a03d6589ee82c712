/*
 * Holds a response whose results are a list of paper records with fifteen fields each, mixing
 * Strings and ints. Values pass through getters and setters unchanged. Because ResultsBean
 * implements Serializable and holds only Strings and ints, one record can be handed to
 * Intent.putExtra(String, Serializable) on its own and read back with getSerializableExtra,
 * without the outer envelope.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getsimexamlist: the mock papers of a course. A paper travels to the exam screens as an Intent
 * extra.
 */
public class MockTestListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Returned as the same List reference, not a copy; null until setResults is called, so
     * iteration needs a null check.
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
     * Every field is a String or an int, so writing a record through Java serialization cannot
     * fail on any of its fields.
     */
    public static class ResultsBean implements Serializable {

        private String simId;
        private String examName;
        /**
         * simType is a String with no allowed values defined here, so any branching on it compares
         * text.
         */
        private String simType;
        private String examDate;
        private int examTime;
        /**
         * exerNum is a String although totalScore below is an int, so any arithmetic on it needs
         * parsing first.
         */
        private String exerNum;
        /**
         * totalScore is an int but lastScore is a String; comparing the two means parsing
         * lastScore, and Integer.parseInt throws NumberFormatException on null or non-numeric
         * text.
         */
        private int totalScore;
        /**
         * startTime and endTime are unparsed Strings kept apart from examDate and the int
         * examTime; nothing here checks that one comes before the other.
         */
        private String startTime;
        private String endTime;
        /**
         * isOpened and isFaceRecognition are int flags, not booleans; a value never set reads 0.
         */
        private int isOpened;
        private String lastScore;
        private int scoringMethod;
        /**
         * simCount and simExamCount are independent ints; the class keeps no relation between
         * them, so any comparison of the two is done by the caller.
         */
        private int simCount;
        private int simExamCount;
        private int isFaceRecognition;

        public String getSimId() {
            return simId;
        }

        public void setSimId(String simId) {
            this.simId = simId;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getSimType() {
            return simType;
        }

        public void setSimType(String simType) {
            this.simType = simType;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public int getExamTime() {
            return examTime;
        }

        public void setExamTime(int examTime) {
            this.examTime = examTime;
        }

        public String getExerNum() {
            return exerNum;
        }

        public void setExerNum(String exerNum) {
            this.exerNum = exerNum;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsOpened() {
            return isOpened;
        }

        public void setIsOpened(int isOpened) {
            this.isOpened = isOpened;
        }

        public String getLastScore() {
            return lastScore;
        }

        public void setLastScore(String lastScore) {
            this.lastScore = lastScore;
        }

        public int getScoringMethod() {
            return scoringMethod;
        }

        public void setScoringMethod(int scoringMethod) {
            this.scoringMethod = scoringMethod;
        }

        public int getSimCount() {
            return simCount;
        }

        public void setSimCount(int simCount) {
            this.simCount = simCount;
        }

        public int getSimExamCount() {
            return simExamCount;
        }

        public void setSimExamCount(int simExamCount) {
            this.simExamCount = simExamCount;
        }

        public int getIsFaceRecognition() {
            return isFaceRecognition;
        }

        public void setIsFaceRecognition(int isFaceRecognition) {
            this.isFaceRecognition = isFaceRecognition;
        }
    }
}
