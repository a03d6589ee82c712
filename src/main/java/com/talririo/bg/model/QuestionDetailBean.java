/*
 * Holds a question-detail reply in which results is a list of answer entries, each a flat set of
 * text, picture and count fields with getters and setters. Nothing here sorts, filters or checks
 * the entries, so their order and content stay as stored.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getquestiondetail: the answers (comments) given to one question.
 */
public class QuestionDetailBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * getResults hands back the stored list, so a caller that adds or removes entries changes this
     * bean. It returns null if the list was never set.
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
     * Serializable so the whole list can be written with the outer bean; the type of any field
     * added here must be serializable too, or that write fails.
     */
    public static class ResultsBean implements Serializable {

        private String commentId;
        private String commentTitle;
        private String commentContent;
        /**
         * Three fixed picture slots rather than a list, so an answer holds at most three pictures
         * here and an unused slot is simply null; a screen must check each slot on its own.
         */
        private String commentPic1;
        private String commentPic2;
        private String commentPic3;
        private String cuserName;
        private String ugName;
        private String ctimeDiff;
        /**
         * A primitive int, so an answer built without this value reads 0; nothing bounds it, so a
         * negative value is kept as given.
         */
        private int cgoodNum;
        private String gcuserId;
        private String quserPic;
        /**
         * A primitive boolean, so it reads false when never set; only entries set to true through
         * setTeacher report isTeacher as true.
         */
        private boolean teacher;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentTitle() {
            return commentTitle;
        }

        public void setCommentTitle(String commentTitle) {
            this.commentTitle = commentTitle;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentPic1() {
            return commentPic1;
        }

        public void setCommentPic1(String commentPic1) {
            this.commentPic1 = commentPic1;
        }

        public String getCommentPic2() {
            return commentPic2;
        }

        public void setCommentPic2(String commentPic2) {
            this.commentPic2 = commentPic2;
        }

        public String getCommentPic3() {
            return commentPic3;
        }

        public void setCommentPic3(String commentPic3) {
            this.commentPic3 = commentPic3;
        }

        public String getCuserName() {
            return cuserName;
        }

        public void setCuserName(String cuserName) {
            this.cuserName = cuserName;
        }

        public String getUgName() {
            return ugName;
        }

        public void setUgName(String ugName) {
            this.ugName = ugName;
        }

        public String getCtimeDiff() {
            return ctimeDiff;
        }

        public void setCtimeDiff(String ctimeDiff) {
            this.ctimeDiff = ctimeDiff;
        }

        public int getCgoodNum() {
            return cgoodNum;
        }

        public void setCgoodNum(int cgoodNum) {
            this.cgoodNum = cgoodNum;
        }

        public String getGcuserId() {
            return gcuserId;
        }

        public void setGcuserId(String gcuserId) {
            this.gcuserId = gcuserId;
        }

        public String getQuserPic() {
            return quserPic;
        }

        public void setQuserPic(String quserPic) {
            this.quserPic = quserPic;
        }

        public boolean isTeacher() {
            return teacher;
        }

        public void setTeacher(boolean teacher) {
            this.teacher = teacher;
        }
    }
}
