package com.talririo.bg.model.base;

import java.io.Serializable;

/**
 * Plain response of the backend: code (200 = handled, 0 = refused with a message), ret (12 and 14
 * mean the login is no longer valid) and message. results carries a single value as text, e.g.
 * "1"/"0" for a check, a new collection id, or the device id of the latest sign-in.
 */
public class BaseBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    private String results;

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

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }
}
