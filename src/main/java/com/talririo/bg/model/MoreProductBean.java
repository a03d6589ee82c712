/*
 * Holds only a boxed Integer status and a message, with no field for items. status can be null, so
 * unboxing it unchecked throws NullPointerException.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getMoreProduct: one page of the agency's products.
 */
public class MoreProductBean implements Serializable {

    private Integer status;
    private String message;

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
}
