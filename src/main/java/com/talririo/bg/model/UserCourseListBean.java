/*
 * Holds a list of rows that carry only courseName, content and createTime. Unlike the sibling
 * responses, it has no code, message or ret fields.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getusercourseList: all course messages of the user (shown by UserCourseListAdapter).
 */
public class UserCourseListBean implements Serializable {

    /**
     * This is the only field. It stays null until set, so an absent list and an empty list differ
     * for callers.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean implements Serializable {

        private String courseName;
        private String content;
        /**
         * createTime is a String, so it is not parsed here for sorting or display.
         */
        private String createTime;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
