/*
 * Holds a list response: three status values and a list of Results rows, each pairing a userName
 * with an agencyId, both plain Strings.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getUserNameByMobile: the accounts (one per agency) registered with a phone number.
 */
public class UserNameByMobileBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * The nested type here is named Results, not ResultsBean as in the sibling responses. The list
     * is null until set and is returned by reference.
     */
    private List<Results> results;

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

    public List<Results> getResults() {
        return results;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    public static class Results implements Serializable {

        /**
         * Neither field is checked, so a row may hold a null userName or agencyId.
         */
        private String userName;
        private String agencyId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(String agencyId) {
            this.agencyId = agencyId;
        }
    }
}
