/*
 * Holds a learning-progress reply whose results carry two separate lists, one of video progress
 * rows and one of practice progress rows, each row a plain set of named counts and rates. Nothing
 * here computes a rate from the counts; every rate is stored as it was set, next to the counts.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * learningprogress: the user's video and practice progress in a course.
 */
public class PracprogressbyNewBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * results starts as null, and so does each of its lists, so a reader must check both levels
     * before iterating.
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
         * The code does not link the two lists: no entry of pptList is tied to an entry of
         * pracList by index, and either list can be empty or null on its own.
         */
        private List<PptListBean> pptList;
        private List<PracListBean> pracList;

        public List<PptListBean> getPptList() {
            return pptList;
        }

        public void setPptList(List<PptListBean> pptList) {
            this.pptList = pptList;
        }

        public List<PracListBean> getPracList() {
            return pracList;
        }

        public void setPracList(List<PracListBean> pracList) {
            this.pracList = pracList;
        }

        /**
         * pptFinishRate is stored as set, not derived. A caller that computes it from the counts
         * must guard pptAmountNum of 0: 3 finished of 4 gives 3*100/4 = 75, but 3 of 0 throws
         * ArithmeticException in integer division.
         */
        public static class PptListBean implements Serializable {

            private String name;
            private int pptFinishNum;
            private int pptAmountNum;
            private int pptFinishRate;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPptFinishNum() {
                return pptFinishNum;
            }

            public void setPptFinishNum(int pptFinishNum) {
                this.pptFinishNum = pptFinishNum;
            }

            public int getPptAmountNum() {
                return pptAmountNum;
            }

            public void setPptAmountNum(int pptAmountNum) {
                this.pptAmountNum = pptAmountNum;
            }

            public int getPptFinishRate() {
                return pptFinishRate;
            }

            public void setPptFinishRate(int pptFinishRate) {
                this.pptFinishRate = pptFinishRate;
            }
        }

        /**
         * Mixes types: the counts and practiceFinishRate are ints, while correctRate and
         * averageScore are Strings, so those two must be parsed before any arithmetic and may hold
         * text that is not numeric.
         */
        public static class PracListBean implements Serializable {

            private String name;
            private int examFinishNum;
            private int examAmountNum;
            private String correctRate;
            private String averageScore;
            /**
             * Declared int here, though PractiseBean.ResultsBean holds a field of the same name as
             * a String, so a value cannot be copied between the two without conversion.
             */
            private int practiceFinishRate;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getExamFinishNum() {
                return examFinishNum;
            }

            public void setExamFinishNum(int examFinishNum) {
                this.examFinishNum = examFinishNum;
            }

            public int getExamAmountNum() {
                return examAmountNum;
            }

            public void setExamAmountNum(int examAmountNum) {
                this.examAmountNum = examAmountNum;
            }

            public String getCorrectRate() {
                return correctRate;
            }

            public void setCorrectRate(String correctRate) {
                this.correctRate = correctRate;
            }

            public String getAverageScore() {
                return averageScore;
            }

            public void setAverageScore(String averageScore) {
                this.averageScore = averageScore;
            }

            public int getPracticeFinishRate() {
                return practiceFinishRate;
            }

            public void setPracticeFinishRate(int practiceFinishRate) {
                this.practiceFinishRate = practiceFinishRate;
            }
        }
    }
}
