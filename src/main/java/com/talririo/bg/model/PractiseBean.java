/*
 * Holds a practice-summary reply whose results carry three figures as text; the classes only store
 * and return values.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getPractise: the user's summary for one practice type of a course.
 */
public class PractiseBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * A single object that is null until set, so reading any figure needs a check on getResults
     * first.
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
         * All three figures are Strings, not numbers. They can be shown as they are, but they must
         * be parsed, with a guard for null or non-numeric text, before being compared or added.
         */
        private String correctRate;
        private String practiceFinishRate;
        private String averageScore;

        public String getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(String correctRate) {
            this.correctRate = correctRate;
        }

        public String getPracticeFinishRate() {
            return practiceFinishRate;
        }

        public void setPracticeFinishRate(String practiceFinishRate) {
            this.practiceFinishRate = practiceFinishRate;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
            this.averageScore = averageScore;
        }
    }
}
