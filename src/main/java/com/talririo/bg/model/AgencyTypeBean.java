/*
 * Holds a flat list of categories, each an id and a name as strings, under the status, message and
 * data envelope that the label bean also uses.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getAgencyType: the course categories in the left column of the category screen.
 */
public class AgencyTypeBean implements Serializable {

    /**
     * Boxed, so a missing status is null rather than 0, and unboxing it then throws.
     */
    private Integer status;
    private String message;
    private List<Data> data;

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

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean's list.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
