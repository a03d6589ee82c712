/*
 * Holds one response: the code, message and ret envelope plus a nested ResultsBean with four
 * contact strings. Each accessor only stores or returns its field, with no checks, so an absent
 * value reads as 0 for the ints and null for the strings.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getsysteminfo: the agency's contact information shown on the settings screen.
 */
public class AboutBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Null when the response has no results part, so a caller must check it before reading any
     * contact field.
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
     * Also Serializable, so the whole bean can go through Java serialization as one object; any of
     * its four strings may be null.
     */
    public static class ResultsBean implements Serializable {

        private String contactInfo;
        private String weibo;
        private String webSite;
        private String weChat;

        public String getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public String getWeibo() {
            return weibo;
        }

        public void setWeibo(String weibo) {
            this.weibo = weibo;
        }

        public String getWebSite() {
            return webSite;
        }

        public void setWebSite(String webSite) {
            this.webSite = webSite;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }
    }
}
