/*
 * Holds a response of code, message and ret with a results list of course entries, and declares
 * its own nested ResultsBean, a smaller MultiItemEntity holder with course fields, wrongCount and
 * umcOverdue. The results list is typed with CourseListBean.ResultsBean, not with the nested
 * class, so getResults hands out entries with that class's full field set and its one-argument
 * constructor. Getters and setters only store and return fields.
 */
package com.talririo.bg.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CourseWrongBookListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Elements are CourseListBean.ResultsBean; an instance of the nested ResultsBean below cannot
     * be added to this list, since the two types are unrelated.
     */
    private List<CourseListBean.ResultsBean> results;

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

    public List<CourseListBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<CourseListBean.ResultsBean> results) {
        this.results = results;
    }

    /**
     * Declares no constructor, so the implicit no-argument one applies and itemType starts at 0,
     * which equals HEAD until setItemType is called; a fresh entry reports getItemType() == 0.
     */
    public static class ResultsBean implements Serializable, MultiItemEntity {
        /**
         * Same values as the constants in CourseListBean.ResultsBean but separate declarations, so
         * changing one set does not change the other.
         */
        public static final int HEAD = 0;
        public static final int MY = 1;
        public static final int EXPIRED = 2;

        private int bgType;
        private String courseId;
        private String courseName;
        private String courseNo;
        private String cstid;
        private String dmName;
        private String image;
        private String picFileName;

        public String getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(String courseNo) {
            this.courseNo = courseNo;
        }

        private String productId;
        private String umcId;
        /**
         * Primitive, false until setUmcOverdue(true).
         */
        private boolean umcOverdue;
        private int wrongCount;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        private int itemType;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCstid() {
            return cstid;
        }

        public void setCstid(String cstid) {
            this.cstid = cstid;
        }

        public String getDmName() {
            return dmName;
        }

        public void setDmName(String dmName) {
            this.dmName = dmName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPicFileName() {
            return picFileName;
        }

        public void setPicFileName(String picFileName) {
            this.picFileName = picFileName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getUmcId() {
            return umcId;
        }

        public void setUmcId(String umcId) {
            this.umcId = umcId;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
        }

        public boolean isUmcOverdue() {
            return umcOverdue;
        }

        public void setUmcOverdue(boolean umcOverdue) {
            this.umcOverdue = umcOverdue;
        }

        public int getBgType() {
            return bgType;
        }

        public void setBgType(int bgType) {
            this.bgType = bgType;
        }
    }
}
