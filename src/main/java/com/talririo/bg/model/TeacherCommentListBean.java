/*
 * Holds one list response: three status values and a list of rows, each row a flat set of String
 * and int fields with getters and setters. Both the outer type and ResultsBean implement
 * Serializable, which Java serialization needs for every object in the graph, so a row can be
 * written out on its own or together with the whole list. Nothing here validates, copies or
 * derives values.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getteacherzwdcomment / getteacheryjdcomment / getteacherdjdcomment: questions waiting for, or
 * answered by, the teacher. A row travels to the teacher's answer screens as an Intent extra.
 */
public class TeacherCommentListBean implements Serializable {

    /**
     * code, message and ret are stored as given; an int left unset stays 0 and a String stays
     * null.
     */
    private int code;
    private String message;
    private int ret;
    /**
     * setResults stores the list reference itself and getResults hands back that same object, so a
     * change made through either reaches this bean. The field stays null, not empty, until it is
     * set.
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
     * Each row's fields are Strings or ints, all of which Java can serialize, so the row can
     * travel as a Serializable Intent extra. No serialVersionUID is declared, so Java derives one
     * from the class's members, and adding or removing a field changes it.
     */
    public static class ResultsBean implements Serializable {

        private String qid;
        private String userId;
        private String umcId;
        private String pptId;
        private String exerId;
        private String commentId;
        private String title;
        private String qcontent;
        private String quserName;
        private String quserPic;
        /**
         * qpic1, qpic2 and qpic3 are three fixed slots rather than a list; any of them may be null
         * when unset.
         */
        private String qpic1;
        private String qpic2;
        private String qpic3;
        /**
         * qtimeDiff is kept as a String; nothing here computes or formats it.
         */
        private String qtimeDiff;
        private String fromPosition;
        private String guserId;
        /**
         * goodNum and commentCount are primitive ints, so a missing value reads as 0 rather than
         * null.
         */
        private int goodNum;
        private int commentCount;

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUmcId() {
            return umcId;
        }

        public void setUmcId(String umcId) {
            this.umcId = umcId;
        }

        public String getPptId() {
            return pptId;
        }

        public void setPptId(String pptId) {
            this.pptId = pptId;
        }

        public String getExerId() {
            return exerId;
        }

        public void setExerId(String exerId) {
            this.exerId = exerId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQcontent() {
            return qcontent;
        }

        public void setQcontent(String qcontent) {
            this.qcontent = qcontent;
        }

        public String getQuserName() {
            return quserName;
        }

        public void setQuserName(String quserName) {
            this.quserName = quserName;
        }

        public String getQuserPic() {
            return quserPic;
        }

        public void setQuserPic(String quserPic) {
            this.quserPic = quserPic;
        }

        public String getQpic1() {
            return qpic1;
        }

        public void setQpic1(String qpic1) {
            this.qpic1 = qpic1;
        }

        public String getQpic2() {
            return qpic2;
        }

        public void setQpic2(String qpic2) {
            this.qpic2 = qpic2;
        }

        public String getQpic3() {
            return qpic3;
        }

        public void setQpic3(String qpic3) {
            this.qpic3 = qpic3;
        }

        public String getQtimeDiff() {
            return qtimeDiff;
        }

        public void setQtimeDiff(String qtimeDiff) {
            this.qtimeDiff = qtimeDiff;
        }

        public String getFromPosition() {
            return fromPosition;
        }

        public void setFromPosition(String fromPosition) {
            this.fromPosition = fromPosition;
        }

        public String getGuserId() {
            return guserId;
        }

        public void setGuserId(String guserId) {
            this.guserId = guserId;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
