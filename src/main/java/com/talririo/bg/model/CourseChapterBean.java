/*
 * Carries a course's chapters as flat ResultsBean rows rather than nested objects. Each row names
 * its own catId and points at its parent through fartherCatId, so a caller rebuilds the tree by
 * matching those ids. Rows also carry int fields such as finishExerNum and exerNum, and a selected
 * flag that setters can change after loading. No method here checks that level and the parent
 * links agree.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getcoursechapter: the flat chapter tree of a course (level 1 to 3, linked by fartherCatId).
 */
public class CourseChapterBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * As in the other list holders, the reference passes in and out uncopied and is null until
     * set, so a caller must check it before iterating.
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

        private String catId;
        private String catName;
        /**
         * fartherCatId, firstCatid and sonCatIdSet are all plain strings, so matching a parent to
         * a child needs equals on catId, since == on two strings compares references. sonCatIdSet
         * is a single String, and nothing here splits it into separate ids.
         */
        private String fartherCatId;
        private String firstCatid;
        /**
         * level is an int that reads 0 until set, which lies outside the 1 to 3 range, so a 0 can
         * mean the value was never given.
         */
        private int level;
        /**
         * selected is the only boolean and starts false; it is a plain per-row field, so setting
         * it on one row leaves every other row unchanged, and nothing here limits how many rows
         * are selected at once.
         */
        private boolean selected;
        private String pvideoID;
        private String sonCatIdSet;
        private int pptNum;
        private int isDown;
        private int passKnowledgeScore;
        private int finishExerNum;
        private int exerNum;
        /**
         * lastPosition and the other ints default to 0, while lastPracDatetime stays a raw string
         * with no parsing or format check here.
         */
        private int lastPosition;
        private String lastPracDatetime;
        private int exerSortType;
        private int scoringMethod;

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

        public String getFartherCatId() {
            return fartherCatId;
        }

        public void setFartherCatId(String fartherCatId) {
            this.fartherCatId = fartherCatId;
        }

        public String getFirstCatid() {
            return firstCatid;
        }

        public void setFirstCatid(String firstCatid) {
            this.firstCatid = firstCatid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getPvideoID() {
            return pvideoID;
        }

        public void setPvideoID(String pvideoID) {
            this.pvideoID = pvideoID;
        }

        public String getSonCatIdSet() {
            return sonCatIdSet;
        }

        public void setSonCatIdSet(String sonCatIdSet) {
            this.sonCatIdSet = sonCatIdSet;
        }

        public int getPptNum() {
            return pptNum;
        }

        public void setPptNum(int pptNum) {
            this.pptNum = pptNum;
        }

        public int getIsDown() {
            return isDown;
        }

        public void setIsDown(int isDown) {
            this.isDown = isDown;
        }

        public int getPassKnowledgeScore() {
            return passKnowledgeScore;
        }

        public void setPassKnowledgeScore(int passKnowledgeScore) {
            this.passKnowledgeScore = passKnowledgeScore;
        }

        public int getFinishExerNum() {
            return finishExerNum;
        }

        public void setFinishExerNum(int finishExerNum) {
            this.finishExerNum = finishExerNum;
        }

        public int getExerNum() {
            return exerNum;
        }

        public void setExerNum(int exerNum) {
            this.exerNum = exerNum;
        }

        public int getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(int lastPosition) {
            this.lastPosition = lastPosition;
        }

        public String getLastPracDatetime() {
            return lastPracDatetime;
        }

        public void setLastPracDatetime(String lastPracDatetime) {
            this.lastPracDatetime = lastPracDatetime;
        }

        public int getExerSortType() {
            return exerSortType;
        }

        public void setExerSortType(int exerSortType) {
            this.exerSortType = exerSortType;
        }

        public int getScoringMethod() {
            return scoringMethod;
        }

        public void setScoringMethod(int scoringMethod) {
            this.scoringMethod = scoringMethod;
        }
    }
}
