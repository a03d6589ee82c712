/*
 * Holds a teacher response as three status values plus a list of rows, all plain Strings set and
 * read through accessors. Each row carries both teacher fields (tchName, degree, achievement) and
 * course fields (courseName, courseNo), and the class does nothing to separate the two.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getteacherinfo: a teacher's profile; one row per course the teacher gives.
 */
public class TeacherInfoBean implements Serializable {

    /**
     * An unset code or ret reads as 0.
     */
    private int code;
    private String message;
    private int ret;
    /**
     * results stays null, not an empty list, until it is set, and getResults returns the stored
     * reference itself.
     */
    private List<ResultsBean> results;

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

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * All seven fields are Strings with no defaults, so any that the source leaves out stays null.
     */
    public static class ResultsBean implements Serializable {

        private String tchName;
        private String degree;
        private String achievement;
        private String courseName;
        private String courseNo;
        /**
         * picFileName and pic1 are separate fields; nothing here ties one to the other.
         */
        private String picFileName;
        private String pic1;

        public String getTchName() {
            return tchName;
        }

        public void setTchName(String tchName) {
            this.tchName = tchName;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(String courseNo) {
            this.courseNo = courseNo;
        }

        public String getPicFileName() {
            return picFileName;
        }

        public void setPicFileName(String picFileName) {
            this.picFileName = picFileName;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }
    }
}
