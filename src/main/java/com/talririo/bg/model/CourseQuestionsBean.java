/*
 * Holds a response of code, message and ret plus a list of ResultsBean entries, each a flat,
 * mutable holder with one getter and one setter per field and no derived values or checks. The
 * entry fields fall into groups by prefix, such as qcontent, qtime, qpic1 to qpic3 and qpicNum,
 * and commentContent, commentPic1 to commentPic3, commentPicNum and the c-prefixed cuserName and
 * cgoodNum, alongside id fields such as qid, commentId, courseId, exerId and pptId. Both classes
 * implement Serializable, and since no serialVersionUID is declared, changing the fields changes
 * the derived one.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

public class CourseQuestionsBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Null until setResults is called, so callers need a null check before iterating.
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
     * Not a MultiItemEntity, unlike the course list entries, so it carries no item type; its field
     * declarations are scattered between the accessors, which Java allows without any effect on
     * behaviour.
     */
    public static class ResultsBean implements Serializable {

        /**
         * A primitive flag with no logic attached beyond its accessors; it is false on a new entry
         * until setSplitLine(true).
         */
        public boolean isSplitLine() {
            return splitLine;
        }

        public void setSplitLine(boolean splitLine) {
            this.splitLine = splitLine;
        }

        private String agenName;
        private String commentContent;
        private boolean splitLine;
        private String commentId;
        private String commentTitle;
        private String ugName;

        public boolean isResolved() {
            return resolved;
        }

        public void setResolved(boolean resolved) {
            this.resolved = resolved;
        }

        /**
         * Primitive, so false until setResolved(true).
         */
        private boolean  resolved;

        public String getQtype() {
            return qtype;
        }

        public void setQtype(String qtype) {
            this.qtype = qtype;
        }

        private String qtype;

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getQcontent() {
            return qcontent;
        }

        public void setQcontent(String qcontent) {
            this.qcontent = qcontent;
        }

        public String getQtime() {
            return qtime;
        }

        public void setQtime(String qtime) {
            this.qtime = qtime;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }


        /**
         * qpic1 to qpic3 are three independent fields; qpicNum is stored separately and never
         * recomputed, so after setQpic2("x") on a fresh entry qpicNum still reads 0.
         */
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

        private String qpic2;
        private String qpic3;

        public String getFromPosition() {
            return fromPosition;
        }

        public void setFromPosition(String fromPosition) {
            this.fromPosition = fromPosition;
        }

        private String fromPosition;
        private String qtime;
        private int goodNum;
        private String qpic1;
        /**
         * guserId and userId are separate String fields; the class does not relate one to the
         * other.
         */
        private String guserId;

        public String getWcId() {
            return wcId;
        }

        public void setWcId(String wcId) {
            this.wcId = wcId;
        }

        private String wcId;

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        private int commentCount;
        private int qpicNum;
        /**
         * A separate String from qtime; nothing in the class computes one from the other, so
         * setting qtime leaves qtimeDiff unchanged, and the same holds for ctimeDiff and
         * commentTime.
         */
        private String qtimeDiff;
        /**
         * Same rule as qpicNum: commentPic1 to commentPic3 are set individually and this count
         * does not follow them.
         */
        private int commentPicNum;

        public int getQpicNum() {
            return qpicNum;
        }

        public void setQpicNum(int qpicNum) {
            this.qpicNum = qpicNum;
        }

        public String getQtimeDiff() {
            return qtimeDiff;
        }

        public void setQtimeDiff(String qtimeDiff) {
            this.qtimeDiff = qtimeDiff;
        }

        public int getCommentPicNum() {
            return commentPicNum;
        }

        public void setCommentPicNum(int commentPicNum) {
            this.commentPicNum = commentPicNum;
        }

        public String getGuserId() {
            return guserId;
        }

        public void setGuserId(String guserId) {
            this.guserId = guserId;
        }

        public boolean isTeacher() {
            return teacher;
        }

        public void setTeacher(boolean teacher) {
            this.teacher = teacher;
        }


        /**
         * Primitive, false until setTeacher(true).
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

        public String getUgName() {
            return ugName;
        }

        public void setUgName(String ugName) {
            this.ugName = ugName;
        }

        public String getCuserName() {
            return cuserName;
        }

        public void setCuserName(String cuserName) {
            this.cuserName = cuserName;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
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


        private String cuserName;
        private String userPic;
        private String ctimeDiff;
        private int cgoodNum;
        /**
         * qcount and commentCount are two separate ints with no link between them; both read 0
         * until set.
         */
        private int qcount;
        private String qid;

        public int getQcount() {
            return qcount;
        }

        public void setQcount(int qcount) {
            this.qcount = qcount;
        }

        public String getAgenName() {
            return agenName;
        }

        public void setAgenName(String agenName) {
            this.agenName = agenName;
        }

        private String qcontent;
        /**
         * Held as free text; the setter accepts any String, including null.
         */
        private String sex;
        private String title;

        /**
         * umcId, exerId, pptId and courseId are plain Strings held independently; nothing checks
         * that they refer to the same item or that any of them is set.
         */
        private String umcId;
        private String exerId;
        private String pptId;
        private String courseId;

        public String getCommentPic3() {
            return commentPic3;
        }

        public void setCommentPic3(String commentPic3) {
            this.commentPic3 = commentPic3;
        }

        public String getCommentPic2() {
            return commentPic2;
        }

        public void setCommentPic2(String commentPic2) {
            this.commentPic2 = commentPic2;
        }

        public String getCommentPic1() {
            return commentPic1;
        }

        public void setCommentPic1(String commentPic1) {
            this.commentPic1 = commentPic1;
        }

        /**
         * Declared after their accessors and in the reverse order of them; declaration order has
         * no effect on behaviour.
         */
        private String commentPic1;
        private String commentPic2;
        private String commentPic3;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getExerId() {
            return exerId;
        }

        public void setExerId(String exerId) {
            this.exerId = exerId;
        }

        public String getPptId() {
            return pptId;
        }

        public void setPptId(String pptId) {
            this.pptId = pptId;
        }

        /**
         * Typed Object, so the stored value can be of any type; callers must test it with
         * instanceof before casting, since a wrong cast throws ClassCastException.
         */
        public Object getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(Object commentTime) {
            this.commentTime = commentTime;
        }

        public String getQuserPic() {
            return quserPic;
        }

        public void setQuserPic(String quserPic) {
            this.quserPic = quserPic;
        }

        public String getUmcId() {
            return umcId;
        }

        public void setUmcId(String umcId) {
            this.umcId = umcId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getQuserName() {
            return quserName;
        }

        public void setQuserName(String quserName) {
            this.quserName = quserName;
        }

        private Object commentTime;
        private String quserPic;
        private String userId;
        private String quserName;

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
