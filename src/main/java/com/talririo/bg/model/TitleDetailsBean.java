/*
 * Holds one question response: three status values and a single ResultsBean, not a list. The
 * ResultsBean keeps text fields, eight single-letter String fields a to h, the rightKey and
 * userKey Strings and two int counters. All of these are plain fields with accessors and no logic.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getexerpptinfo: one question with the user's answer, shown from the question-and-answer screens.
 */
public class TitleDetailsBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * results is a single object that stays null until set, so reading any field through
     * getResults() before then throws NullPointerException.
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
     * ResultsBean is Serializable like the outer type, so the whole response can be serialized in
     * one piece.
     */
    public static class ResultsBean implements Serializable {

        /**
         * questionType is an int and keyType a String. An unset questionType reads as 0, which
         * cannot be told apart from a 0 that was actually sent.
         */
        private int questionType;
        private String keyType;
        private String econtent;
        private String title;
        /**
         * The fields a through h each hold one String with its own getter and setter. Any left
         * unset is null, so fewer than eight of them may be non-null.
         */
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;
        private String f;
        private String g;
        private String h;
        /**
         * rightKey and userKey are both Strings, and nothing in this class compares them.
         */
        private String rightKey;
        private String userKey;
        private String jcontent;
        private String analyze;
        /**
         * Both counters are primitive ints that read 0 when absent. A rate formed from them
         * divides by pracTimesAmount and needs a guard for 0; for example, 3 correct out of 4
         * practised gives 75%.
         */
        private int pracTimesAmount;
        private int correctTimesAmount;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getKeyType() {
            return keyType;
        }

        public void setKeyType(String keyType) {
            this.keyType = keyType;
        }

        public String getEcontent() {
            return econtent;
        }

        public void setEcontent(String econtent) {
            this.econtent = econtent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getE() {
            return e;
        }

        public void setE(String e) {
            this.e = e;
        }

        public String getF() {
            return f;
        }

        public void setF(String f) {
            this.f = f;
        }

        public String getG() {
            return g;
        }

        public void setG(String g) {
            this.g = g;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getRightKey() {
            return rightKey;
        }

        public void setRightKey(String rightKey) {
            this.rightKey = rightKey;
        }

        public String getUserKey() {
            return userKey;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        public String getJcontent() {
            return jcontent;
        }

        public void setJcontent(String jcontent) {
            this.jcontent = jcontent;
        }

        public String getAnalyze() {
            return analyze;
        }

        public void setAnalyze(String analyze) {
            this.analyze = analyze;
        }

        public int getPracTimesAmount() {
            return pracTimesAmount;
        }

        public void setPracTimesAmount(int pracTimesAmount) {
            this.pracTimesAmount = pracTimesAmount;
        }

        public int getCorrectTimesAmount() {
            return correctTimesAmount;
        }

        public void setCorrectTimesAmount(int correctTimesAmount) {
            this.correctTimesAmount = correctTimesAmount;
        }
    }
}
