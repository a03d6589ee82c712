/*
 * Holds a login response: an int code, a message, an int ret and one nested ResultsBean, each
 * reached through plain getters and setters that store whatever they are given without checks.
 * Both classes implement Serializable, so the whole object can also go through Java serialization.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * login: the signed-in user. LoginActivity keeps it as JSON in SharedPreferences.
 */
public class LoginBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * A single object, not a list, and it stays null until setResults is called, so
     * getResults().getToken() throws NullPointerException on a bean whose results were never set.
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
     * Must stay Serializable: the outer class holds an instance of it, and Java serialization
     * throws NotSerializableException on any reachable field whose class does not implement the
     * interface.
     */
    public static class ResultsBean implements Serializable {

        private String token;
        private String userId;
        private String agencyId;
        private String mdomain;
        /**
         * Kept as an int rather than a boolean, so callers compare numbers; when never set it
         * reads 0.
         */
        private int isTeacher;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(String agencyId) {
            this.agencyId = agencyId;
        }

        public String getMdomain() {
            return mdomain;
        }

        public void setMdomain(String mdomain) {
            this.mdomain = mdomain;
        }

        public int getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(int isTeacher) {
            this.isTeacher = isTeacher;
        }
    }
}
