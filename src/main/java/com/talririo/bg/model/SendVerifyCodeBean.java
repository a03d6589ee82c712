/*
 * Holds a send-code reply as four flat fields; here results is a bare int, not a nested object, so
 * it reads 0 when never set.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * sendverifycode: results is 1 when the code was sent.
 */
public class SendVerifyCodeBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Because it is a primitive, a missing value and an explicit 0 look the same through
     * getResults.
     */
    private int results;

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

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }
}
