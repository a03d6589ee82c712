/*
 * Holds a page response as a boxed Integer status, a message and a list of Data items, each made
 * of five Strings. Values pass through getters and setters unchanged, and Data is Serializable so
 * items travel with the outer object.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getMoreTeacher: one page of the agency's teachers.
 */
public class MoreTeacherBean implements Serializable {

    /**
     * A boxed Integer, so it can be null; comparing getStatus() with an int literal unboxes it and
     * throws NullPointerException when status was never set.
     */
    private Integer status;
    private String message;
    /**
     * Returned as the same List reference, not a copy; null until setData is called.
     */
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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * teacherId is a String like every other field here, so equality checks on it must use
         * equals, not ==.
         */
        private String teacherId;
        private String tchName;
        /**
         * The only picture field, a String kept exactly as given.
         */
        private String pic1;
        private String academy;
        private String achievement;

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTchName() {
            return tchName;
        }

        public void setTchName(String tchName) {
            this.tchName = tchName;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getAcademy() {
            return academy;
        }

        public void setAcademy(String academy) {
            this.academy = academy;
        }

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }
    }
}
