package com.talririo.bg.model.base;

import java.io.Serializable;

/**
 * Response of the newer endpoints: status (null when the login is no longer valid, 0 refused with
 * the message, 1 handled), message and data (the start-screen picture URL).
 */
public class NewBaseBean implements Serializable {

    private Integer status;
    private String message;
    private String data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
