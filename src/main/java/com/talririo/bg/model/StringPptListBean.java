/*
 * Holds a video-list reply for a review course as a list of plain entries; each entry also carries
 * a selected flag stored beside the data it was built with.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getreviewpptlist: the videos of a review (string) course. It travels to BatchDownloadActivity
 * as an Intent extra; selected is kept by the screens.
 */
public class StringPptListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Returned as the stored reference, so setting selected on an element through this list is
     * visible to every holder of the same bean.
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

        private String pptId;
        private String pptName;
        /**
         * pptTime is an int and playTimes is a String, so the two need different handling; pptTime
         * reads 0 when not set.
         */
        private int pptTime;
        private String pvideoID;
        private String playTimes;
        /**
         * A primitive boolean that is false on any entry where it was not set. Because it is not
         * transient, a serialized copy carries each entry's selected value with it.
         */
        private boolean selected;

        public String getPptId() {
            return pptId;
        }

        public void setPptId(String pptId) {
            this.pptId = pptId;
        }

        public String getPptName() {
            return pptName;
        }

        public void setPptName(String pptName) {
            this.pptName = pptName;
        }

        public int getPptTime() {
            return pptTime;
        }

        public void setPptTime(int pptTime) {
            this.pptTime = pptTime;
        }

        public String getPvideoID() {
            return pvideoID;
        }

        public void setPvideoID(String pvideoID) {
            this.pvideoID = pvideoID;
        }

        public String getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(String playTimes) {
            this.playTimes = playTimes;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
