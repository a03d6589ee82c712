/*
 * Holds one notice-list reply: three status fields and a list of notices, each notice kept as
 * plain fields with getters and setters and no logic of its own.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getnotifylist: the user's notices. A notice travels to NoticeDetailsActivity as an Intent extra.
 */
public class NoticeListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * getResults returns the stored list itself, so a caller's changes through it show up in this
     * bean. For Java serialization, the list object actually held must be serializable as well as
     * its elements.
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
     * Implements Serializable because serializing the outer bean writes every element of results;
     * one element that cannot be serialized would make the whole write fail with
     * NotSerializableException.
     */
    public static class ResultsBean implements Serializable {

        private String noticeId;
        private String unId;
        private String title;
        private String courseName;
        private String content;
        private String createTime;
        /**
         * A primitive boolean, so a notice built without this value reads false through isRead.
         */
        private boolean read;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getUnId() {
            return unId;
        }

        public void setUnId(String unId) {
            this.unId = unId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
