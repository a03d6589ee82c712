/*
 * Holds one response with the same code, message and ret envelope as the other beans, plus a
 * nested ResultsBean of agency settings. The three flags are primitive booleans, so a flag missing
 * from the response reads as false, never null, while the strings read as null.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getAgency: the agency's settings (mobile domain, privacy policy and which login options show).
 */
public class AgencyBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Null when the response has no results part.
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
         * Returned exactly as stored; no scheme or trailing slash is added here.
         */
        private String mdomain;
        private boolean showAnswer;
        private String hiddenPolicy;
        /**
         * Because the field name already starts with is, its getter is isIsAllowTrail, while
         * allowRegister, which lacks that prefix, gets the plain isAllowRegister.
         */
        private boolean isAllowTrail;
        private boolean allowRegister;
        /**
         * Kept as the raw string; nothing here parses or compares it.
         */
        private String updateTime;

        public String getMdomain() {
            return mdomain;
        }

        public void setMdomain(String mdomain) {
            this.mdomain = mdomain;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public String getHiddenPolicy() {
            return hiddenPolicy;
        }

        public void setHiddenPolicy(String hiddenPolicy) {
            this.hiddenPolicy = hiddenPolicy;
        }

        public boolean isIsAllowTrail() {
            return isAllowTrail;
        }

        public void setIsAllowTrail(boolean isAllowTrail) {
            this.isAllowTrail = isAllowTrail;
        }

        public boolean isAllowRegister() {
            return allowRegister;
        }

        public void setAllowRegister(boolean allowRegister) {
            this.allowRegister = allowRegister;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
