/*
 * Models one course introduction as a single ResultsBean object rather than a list, with four
 * nested row types for exams, teachers, ppt entries and practice entries. Setters store each list
 * reference as given and getters return it, so the whole object graph is shared, not copied,
 * between holders. Every nested class implements Serializable so the graph can pass through Java
 * serialization, as long as the list objects assigned are serializable too.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getcoursedetail / getusercoursepresentation: a course's introduction.
 */
public class CourseDetailBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * results is one object, unlike the list-shaped beans, and it is null until set, so a caller
     * must check it before reading any course field.
     */
    private ResultsBean results;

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

    public ResultsBean getResults() {
        return results;
    }

    public void setResults(ResultsBean results) {
        this.results = results;
    }

    /**
     * None of these classes declares a serialVersionUID, so Java derives one from each class's
     * structure; adding, removing or retyping a field makes copies serialized before the change
     * fail to read back.
     */
    public static class ResultsBean implements Serializable {

        /**
         * isShowProductValid is an int, not a boolean, and reads 0 when unset; its values are not
         * checked here.
         */
        private int isShowProductValid;
        private String courseName;
        /**
         * courseNo is text, not a number, so leading zeros survive and comparisons need equals.
         */
        private String courseNo;
        private String brief;
        private String matName;
        private String writer;
        private String pubNo;
        private String pubName;
        private String coverPic;
        private String pic;
        /**
         * tchName appears here and again in TeacherListBean, and nothing keeps the two in step.
         */
        private String tchName;
        /**
         * All four lists start null and may also be set to empty lists, so a caller iterating one
         * must handle both cases.
         */
        private List<ExamListBean> examList;
        private List<TeacherListBean> teacherList;
        private List<PptListBean> pptList;
        /**
         * pracList, like the other lists, is declared as List, which is not itself Serializable,
         * so serializing this bean works only when the assigned list is a serializable
         * implementation such as ArrayList.
         */
        private List<PracListBean> pracList;

        public int getIsShowProductValid() {
            return isShowProductValid;
        }

        public void setIsShowProductValid(int isShowProductValid) {
            this.isShowProductValid = isShowProductValid;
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

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getMatName() {
            return matName;
        }

        public void setMatName(String matName) {
            this.matName = matName;
        }

        public String getWriter() {
            return writer;
        }

        public void setWriter(String writer) {
            this.writer = writer;
        }

        public String getPubNo() {
            return pubNo;
        }

        public void setPubNo(String pubNo) {
            this.pubNo = pubNo;
        }

        public String getPubName() {
            return pubName;
        }

        public void setPubName(String pubName) {
            this.pubName = pubName;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTchName() {
            return tchName;
        }

        public void setTchName(String tchName) {
            this.tchName = tchName;
        }

        public List<ExamListBean> getExamList() {
            return examList;
        }

        public void setExamList(List<ExamListBean> examList) {
            this.examList = examList;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        public List<PptListBean> getPptList() {
            return pptList;
        }

        public void setPptList(List<PptListBean> pptList) {
            this.pptList = pptList;
        }

        public List<PracListBean> getPracList() {
            return pracList;
        }

        public void setPracList(List<PracListBean> pracList) {
            this.pracList = pracList;
        }

        /**
         * Two strings per exam entry; examDate is stored as the given text, with no date parsing
         * or check.
         */
        public static class ExamListBean implements Serializable {

            private String province;
            private String examDate;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getExamDate() {
                return examDate;
            }

            public void setExamDate(String examDate) {
                this.examDate = examDate;
            }
        }

        /**
         * A per-teacher row with six string fields, each null until set; the same six names and
         * types recur in HomePageDataBean.Data.ShowData.
         */
        public static class TeacherListBean implements Serializable {

            private String teacherId;
            private String tchName;
            private String pic1;
            private String courseName;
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

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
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

        /**
         * pptTime and pptNum are ints that read 0 when absent, so a zero cannot be told apart from
         * a missing value; endTime is kept as text.
         */
        public static class PptListBean implements Serializable {

            private String specialName;
            private int pptTime;
            private int pptNum;
            private String endTime;

            public String getSpecialName() {
                return specialName;
            }

            public void setSpecialName(String specialName) {
                this.specialName = specialName;
            }

            public int getPptTime() {
                return pptTime;
            }

            public void setPptTime(int pptTime) {
                this.pptTime = pptTime;
            }

            public int getPptNum() {
                return pptNum;
            }

            public void setPptNum(int pptNum) {
                this.pptNum = pptNum;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * Matches PptListBean in shape, with parcNum and parcItem as its two ints under those
         * exact names; renaming them would change the property names that any name-based binding
         * relies on.
         */
        public static class PracListBean implements Serializable {

            private String specialName;
            private int parcNum;
            private int parcItem;
            private String endTime;

            public String getSpecialName() {
                return specialName;
            }

            public void setSpecialName(String specialName) {
                this.specialName = specialName;
            }

            public int getParcNum() {
                return parcNum;
            }

            public void setParcNum(int parcNum) {
                this.parcNum = parcNum;
            }

            public int getParcItem() {
                return parcItem;
            }

            public void setParcItem(int parcItem) {
                this.parcItem = parcItem;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
