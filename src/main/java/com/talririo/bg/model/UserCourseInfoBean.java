/*
 * Holds only the three status values code, message and ret. It has no results field, so any
 * payload sent alongside them is not kept in this type.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getusercourseinfo: the user's current course.
 */
public class UserCourseInfoBean implements Serializable {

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
