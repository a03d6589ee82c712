/*
 * Holds a signing-status reply whose results carry a check flag and two identifiers, stored and
 * returned without logic.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getSigningStatus: whether the user may study (check 0) or must sign an agreement first (1).
 */
public class SigningStatusBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Null until set, so getResults().getCheck() throws NullPointerException if no results were
     * stored.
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
         * A primitive int that reads 0 when never set, so an absent check and an explicit 0 return
         * the same value through getCheck.
         */
        private int check;
        private String agreementId;
        private String orderId;

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
