/*
 * Holds a two-level list: each Data entry is one label with its name and the majors under it, and
 * each MajorList holds a major's id and name as strings. Unlike the code and ret beans, its
 * envelope is status, message and data.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getAgencyLable: the labels of one category, each with its majors.
 */
public class AgencyLableBean implements Serializable {

    /**
     * A boxed Integer: it stays null when absent, and comparing it with an int unboxes it, which
     * throws NullPointerException on null.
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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String lablename;
        /**
         * May be null or empty for a label with no majors; the getter returns this same list, not
         * a copy.
         */
        private List<MajorList> majorList;

        public String getLablename() {
            return lablename;
        }

        public void setLablename(String lablename) {
            this.lablename = lablename;
        }

        public List<MajorList> getMajorList() {
            return majorList;
        }

        public void setMajorList(List<MajorList> majorList) {
            this.majorList = majorList;
        }

        public static class MajorList implements Serializable {

            private String majorid;
            private String majorname;

            public String getMajorid() {
                return majorid;
            }

            public void setMajorid(String majorid) {
                this.majorid = majorid;
            }

            public String getMajorname() {
                return majorname;
            }

            public void setMajorname(String majorname) {
                this.majorname = majorname;
            }
        }
    }
}
