package com.talririo.bg.model.base;

import java.io.Serializable;

/**
 * Response whose answer is carried by ret itself: getreviewstatus answers the review record id in
 * ret (-1 when there is none).
 */
public class BaseListBean implements Serializable {

    private int code;
    private String message;
    private int ret;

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
}
