/*
 * Wraps the status fields and a list of courseware rows. Each row keeps its name, specialName and
 * downLoadUrl text beside the mutable state and count, and no method ties state to count, so a
 * caller updating one must set the other itself.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getusercoursedata: the downloadable courseware of a course. state ("0" not downloaded, "1"
 * downloaded) and count (download percent) are kept by the screen.
 */
public class CourseDataListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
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

    public static class ResultsBean implements Serializable {

        private String name;
        private String specialName;
        private String downLoadUrl;
        /**
         * state is a String, so tests must use "0".equals(state) rather than ==; a null state
         * matches neither value, since "1".equals(null) gives false.
         */
        private String state;
        /**
         * count has no clamp, so the setter takes any int, including negatives or values above
         * 100, and it reads 0 before the first update.
         */
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public void setDownLoadUrl(String downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
