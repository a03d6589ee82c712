/*
 * Holds just the three status fields code, message and ret with plain accessors and no validation;
 * the ints read 0 and message reads null until set.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getcoursepraclist: the practice sections of a course.
 */
public class CourseChapterListBean implements Serializable {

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
