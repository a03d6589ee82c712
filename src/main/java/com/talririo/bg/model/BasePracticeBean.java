/*
 * Holds one response with the code, message and ret envelope, a list of questions and, for a
 * resumed exam, the seconds already spent. Each question bean doubles as screen state:
 * server-filled fields and the user's answer sit side by side, so whatever one screen writes
 * travels with the list to the next. Apart from useTime, which has no setter, and isAnalyze, which
 * has no getter, each field has a plain getter and setter with no checks.
 */
package com.talririo.bg.model;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * A list of practice questions (chapter exercise, homework, mock paper, review, favorites and
 * wrong-question book). The presenters send it on to the practice screens, which pass it between
 * them as an Intent extra, so it and its questions are Serializable.
 */
public class BasePracticeBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Declared as List, so the bean serializes into an Intent extra only if the actual list object
     * is itself Serializable; a null list is written as null.
     */
    private List<ResultsBean> results;
    /**
     * Seconds already used on a saved exam attempt (gensimexamrecall).
     */
    private int useTime;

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

    /**
     * Returns the stored list itself, so a screen that edits a question edits the object inside
     * this bean, and the change shows wherever the same list is held.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Stores the list as given; null is accepted, and getResults then returns null.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * There is no setUseTime, so code outside this class can only read the value; when absent it
     * reads as 0.
     */
    public int getUseTime() {
        return useTime;
    }

    /**
     * One question. The server fills the question fields; the screens keep the user's answer
     * (userKey, pictures, star rating) and display state (position, selected) in the same object.
     * file1 to file3 hold the picked answer pictures for upload; they are transient, so they stay on
     * the screen that picked them and are left out of Gson JSON and of Intent extras.
     */
    public static class ResultsBean implements Serializable {

        private String exerId;
        /**
         * Each id is a separate field and any of them may be null; nothing here requires one to be
         * set.
         */
        private String pptId;
        private String mockId;
        private String wrongId;
        /**
         * A string; FavoritesEventBusMessage carries a field of the same name with "1" for added
         * and "0" for removed.
         */
        private String myCollectionId;
        /**
         * questionType is an int while topicType and keyType are strings; this class keeps them
         * apart and derives none from another.
         */
        private int questionType;
        private String topicType;
        private String keyType;
        private String econtent;
        private String title;
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;
        private String f;
        private String g;
        private String h;
        private String rightKey;
        private String jcontent;
        private String analyze;
        /**
         * Both counts default to 0, so an integer rate such as correctTimesAmount * 100 /
         * pracTimesAmount throws ArithmeticException when nothing has been practiced; with 3 of 4
         * it gives 75.
         */
        private int pracTimesAmount;
        private int correctTimesAmount;
        /**
         * An int with no range check; an absent value reads as 0.
         */
        private int scoringRules;
        /**
         * score, simExamScore and myScore are strings; summing them needs parsing, and a null or
         * non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String score;
        private String simExamScore;
        private String myScore;
        private String prName;
        /**
         * Defaults to 0, the same value as the first question's position, so an unset position
         * cannot be told apart from the first one.
         */
        private int position;
        /**
         * Setting it on one question does not touch any other question in the list.
         */
        private boolean selected;
        /**
         * Nothing in this class compares userKey with rightKey; both are free strings with no
         * format check.
         */
        private String userKey;
        /**
         * 0 until a rating is set; the setter accepts any int, with no range check.
         */
        private int starCount;
        /**
         * There are exactly three slots, each its own field, so a fourth picture would need a new
         * field plus its getter and setter in each of the three groups.
         */
        private String userKeyImg1;
        private String userKeyImg2;
        private String userKeyImg3;
        private String uploadObject1;
        private String uploadObject2;
        private String uploadObject3;
        /**
         * An int with no range check; an absent value reads as 0.
         */
        private int picType;
        private transient File file1;
        private transient File file2;
        private transient File file3;

        /**
         * Whether the analysis of this question is shown; the screens reset it with setAnalyze(false)
         * when a paper is loaded. It has no getter, so it never clashes with the analyze text.
         */
        private boolean isAnalyze;

        /**
         * Overloads setAnalyze(String): setAnalyze(false) lands here and changes only the flag,
         * while setAnalyze("text") or setAnalyze(null) picks the String version and replaces the
         * analysis text.
         */
        public void setAnalyze(boolean analyze) {
            this.isAnalyze = analyze;
        }

        public String getExerId() {
            return exerId;
        }

        public void setExerId(String exerId) {
            this.exerId = exerId;
        }

        public String getPptId() {
            return pptId;
        }

        public void setPptId(String pptId) {
            this.pptId = pptId;
        }

        public String getMockId() {
            return mockId;
        }

        public void setMockId(String mockId) {
            this.mockId = mockId;
        }

        public String getWrongId() {
            return wrongId;
        }

        public void setWrongId(String wrongId) {
            this.wrongId = wrongId;
        }

        public String getMyCollectionId() {
            return myCollectionId;
        }

        public void setMyCollectionId(String myCollectionId) {
            this.myCollectionId = myCollectionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getTopicType() {
            return topicType;
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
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

        public String getJcontent() {
            return jcontent;
        }

        public void setJcontent(String jcontent) {
            this.jcontent = jcontent;
        }

        /**
         * Returns the analysis text, never the isAnalyze flag, whatever setAnalyze(boolean) did.
         */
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

        public int getScoringRules() {
            return scoringRules;
        }

        public void setScoringRules(int scoringRules) {
            this.scoringRules = scoringRules;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSimExamScore() {
            return simExamScore;
        }

        public void setSimExamScore(String simExamScore) {
            this.simExamScore = simExamScore;
        }

        public String getMyScore() {
            return myScore;
        }

        public void setMyScore(String myScore) {
            this.myScore = myScore;
        }

        public String getPrName() {
            return prName;
        }

        public void setPrName(String prName) {
            this.prName = prName;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUserKey() {
            return userKey;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        public int getStarCount() {
            return starCount;
        }

        public void setStarCount(int starCount) {
            this.starCount = starCount;
        }

        public String getUserKeyImg1() {
            return userKeyImg1;
        }

        public void setUserKeyImg1(String userKeyImg1) {
            this.userKeyImg1 = userKeyImg1;
        }

        public String getUserKeyImg2() {
            return userKeyImg2;
        }

        public void setUserKeyImg2(String userKeyImg2) {
            this.userKeyImg2 = userKeyImg2;
        }

        public String getUserKeyImg3() {
            return userKeyImg3;
        }

        public void setUserKeyImg3(String userKeyImg3) {
            this.userKeyImg3 = userKeyImg3;
        }

        public String getUploadObject1() {
            return uploadObject1;
        }

        public void setUploadObject1(String uploadObject1) {
            this.uploadObject1 = uploadObject1;
        }

        public String getUploadObject2() {
            return uploadObject2;
        }

        public void setUploadObject2(String uploadObject2) {
            this.uploadObject2 = uploadObject2;
        }

        public String getUploadObject3() {
            return uploadObject3;
        }

        public void setUploadObject3(String uploadObject3) {
            this.uploadObject3 = uploadObject3;
        }

        public int getPicType() {
            return picType;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        /**
         * Returns null on a copy read back from an Intent extra, even when the sending screen had
         * a file set.
         */
        public File getFile1() {
            return file1;
        }

        public void setFile1(File file1) {
            this.file1 = file1;
        }

        public File getFile2() {
            return file2;
        }

        public void setFile2(File file2) {
            this.file2 = file2;
        }

        public File getFile3() {
            return file3;
        }

        /**
         * Takes any File, including null; nothing checks that it exists or is readable.
         */
        public void setFile3(File file3) {
            this.file3 = file3;
        }
    }
}
