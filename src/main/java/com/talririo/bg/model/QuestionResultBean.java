/*
 * Holds the reply to a submitted paper: one results object with twenty-one String fields covering
 * counts, scores, rates and times. No field is derived from another, so totals such as correctNum
 * plus errNum are only as consistent as the values that were set.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * newpostexerrecbychapter / newpostexerrecbysimexam / newpostexerrecbyreview: the score of a
 * submitted paper. Its results travel to the result screens as an Intent extra. All figures come
 * as text, ready to show.
 */
public class QuestionResultBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * A single object that stays null until set; any screen that reads the score must check it
     * before calling one of its getters.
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

    /**
     * Holds only String fields, so serializing it writes text values and needs no other class to
     * be serializable.
     */
    public static class ResultsBean implements Serializable {

        private String submitTime;
        private String allExerNum;
        /**
         * correctNum and errNum are text, so checking them against allExerNum means parsing all
         * three: "18" and "2" parse to a sum of 20, while joining the Strings gives "182".
         */
        private String correctNum;
        private String errNum;
        private String score;
        private String allScore;
        private String highestScore;
        private String averageScore;
        /**
         * allTime and ansTime are plain Strings with no unit or format enforced here, so any
         * arithmetic on them depends on parsing a format this class does not fix.
         */
        private String allTime;
        private String ansTime;
        /**
         * correctRate is text as well; comparing two rates as Strings orders them by character, so
         * "9" sorts after "10", and a numeric comparison needs parsing first.
         */
        private String correctRate;
        /**
         * objectivelyScore and subjectiveScore are separate texts whose sum is never checked
         * against score, so "60" and "25" need not add up to the value held in score.
         */
        private String objectivelyScore;
        private String subjectiveScore;
        /**
         * The radio trio of score, count and rate is mirrored by the multiple trio below and by
         * subjectiveScore, subjectiveExerNum and subjectiveRate; each value is set independently
         * and none is computed from the others.
         */
        private String radioScore;
        private String radioNum;
        private String radioRate;
        private String multipleScore;
        private String multipleNum;
        private String multipleRate;
        private String subjectiveExerNum;
        private String subjectiveRate;

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getAllExerNum() {
            return allExerNum;
        }

        public void setAllExerNum(String allExerNum) {
            this.allExerNum = allExerNum;
        }

        public String getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(String correctNum) {
            this.correctNum = correctNum;
        }

        public String getErrNum() {
            return errNum;
        }

        public void setErrNum(String errNum) {
            this.errNum = errNum;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAllScore() {
            return allScore;
        }

        public void setAllScore(String allScore) {
            this.allScore = allScore;
        }

        public String getHighestScore() {
            return highestScore;
        }

        public void setHighestScore(String highestScore) {
            this.highestScore = highestScore;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
            this.averageScore = averageScore;
        }

        public String getAllTime() {
            return allTime;
        }

        public void setAllTime(String allTime) {
            this.allTime = allTime;
        }

        public String getAnsTime() {
            return ansTime;
        }

        public void setAnsTime(String ansTime) {
            this.ansTime = ansTime;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(String correctRate) {
            this.correctRate = correctRate;
        }

        public String getObjectivelyScore() {
            return objectivelyScore;
        }

        public void setObjectivelyScore(String objectivelyScore) {
            this.objectivelyScore = objectivelyScore;
        }

        public String getSubjectiveScore() {
            return subjectiveScore;
        }

        public void setSubjectiveScore(String subjectiveScore) {
            this.subjectiveScore = subjectiveScore;
        }

        public String getRadioScore() {
            return radioScore;
        }

        public void setRadioScore(String radioScore) {
            this.radioScore = radioScore;
        }

        public String getRadioNum() {
            return radioNum;
        }

        public void setRadioNum(String radioNum) {
            this.radioNum = radioNum;
        }

        public String getRadioRate() {
            return radioRate;
        }

        public void setRadioRate(String radioRate) {
            this.radioRate = radioRate;
        }

        public String getMultipleScore() {
            return multipleScore;
        }

        public void setMultipleScore(String multipleScore) {
            this.multipleScore = multipleScore;
        }

        public String getMultipleNum() {
            return multipleNum;
        }

        public void setMultipleNum(String multipleNum) {
            this.multipleNum = multipleNum;
        }

        public String getMultipleRate() {
            return multipleRate;
        }

        public void setMultipleRate(String multipleRate) {
            this.multipleRate = multipleRate;
        }

        public String getSubjectiveExerNum() {
            return subjectiveExerNum;
        }

        public void setSubjectiveExerNum(String subjectiveExerNum) {
            this.subjectiveExerNum = subjectiveExerNum;
        }

        public String getSubjectiveRate() {
            return subjectiveRate;
        }

        public void setSubjectiveRate(String subjectiveRate) {
            this.subjectiveRate = subjectiveRate;
        }
    }
}
