/*
 * Holds a response made of code, message and ret plus a list of ResultsBean entries, and each
 * entry carries two nested lists, pracList of PracList and umcList of UmcListBean. All four
 * classes are plain mutable holders: each getter returns the stored field and each setter replaces
 * it, with no checks, copies or derived values, so a list handed out by a getter is the same
 * object the bean keeps. ResultsBean implements MultiItemEntity so a multi-type adapter from the
 * same library can ask each entry for its view type. Every class implements Serializable, so a
 * whole tree can go through Java serialization provided the lists stored in it are serializable
 * too.
 */
package com.talririo.bg.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization derives one
 * from the class structure; adding, removing or retyping a field changes it, and instances
 * serialized before the change then fail to deserialize.
 */
public class CourseListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Stays null until setResults is called, so callers iterating getResults need a null check
     * when the bean was built without it.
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
     * One entry of results. Besides its own scalar fields it holds pracList and umcList; no field
     * is derived from another, so for example finishExerNum is never checked against exerNum.
     */
    public static class ResultsBean implements Serializable, MultiItemEntity {
        /**
         * Candidate values for itemType. Nothing in this class assigns them; the constructor and
         * setItemType accept any int, so an adapter keyed on these constants sees only what the
         * creator passed in.
         */
        public static final int HEAD = 0;
        public static final int MY = 1;
        public static final int EXPIRED = 2;

        private String courseId;
        private String courseName;
        private String courseNo;
        private String cstid;
        private String dmName;
        /**
         * Primitive counts: when never set they read 0, not null, so an unset count and a real
         * zero look the same to callers.
         */
        private int exerNum;
        private int finishExerNum;
        private int homeOrderNumber;
        private String reviewName;
        private int bgType;
        private String image;
        private int pptNum;
        private int collectionPPTNum;
        private int collectionExerNum;
        /**
         * Read through isReview; a primitive boolean, so it is false until setReview(true) is
         * called.
         */
        private boolean  review;
        private String reviewId;
        private String secretDataCstId;

        public String getPicFileName() {
            return picFileName;
        }

        public void setPicFileName(String picFileName) {
            this.picFileName = picFileName;
        }

        /**
         * Declared below its accessors; Java fields may appear anywhere in the class body, so the
         * scattered declarations here and further down do not change behaviour.
         */
        private String picFileName;
        private String productId;
        private int score;
        private int wrongCount;
        private String specialName;
        private int totalScore;
        private String umcId;
        private String reviewUmcId;

        public String getReviewUmcId() {
            return reviewUmcId;
        }

        public void setReviewUmcId(String reviewUmcId) {
            this.reviewUmcId = reviewUmcId;
        }

        /**
         * The only declared constructor, which removes Java's implicit no-argument one: code that
         * creates an entry must choose its itemType up front, for example new
         * ResultsBean(ResultsBean.MY) gives getItemType() == 1.
         */
        public ResultsBean(int itemType) {
            this.itemType = itemType;
        }

        public String getSecretDataCstId() {
            return secretDataCstId;
        }

        public void setSecretDataCstId(String secretDataCstId) {
            this.secretDataCstId = secretDataCstId;
        }

        public int getCollectionExerNum() {
            return collectionExerNum;
        }

        public void setCollectionExerNum(int collectionExerNum) {
            this.collectionExerNum = collectionExerNum;
        }

        public int getCollectionPPTNum() {
            return collectionPPTNum;
        }

        public void setCollectionPPTNum(int collectionPPTNum) {
            this.collectionPPTNum = collectionPPTNum;
        }

        public boolean isReview() {
            return review;
        }

        public void setReview(boolean review) {
            this.review = review;
        }

        public String getReviewId() {
            return reviewId;
        }

        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        public String getReviewName() {
            return reviewName;
        }

        public void setReviewName(String reviewName) {
            this.reviewName = reviewName;
        }

        public int getBgType() {
            return bgType;
        }

        public void setBgType(int bgType) {
            this.bgType = bgType;
        }

        /**
         * Returns null, not an empty list, when setPracList was never called.
         */
        public List<PracList> getPracList() {
            return pracList;
        }

        /**
         * Required by MultiItemEntity; a multi-type adapter calls it for each entry to pick the
         * view type, and it returns itemType unchanged, e.g. 2 for an entry built with EXPIRED.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Set by the constructor and replaceable through setItemType; there is no range check, so
         * values other than HEAD, MY and EXPIRED reach the adapter as given.
         */
        private int itemType;

        public void setPracList(List<PracList> pracList) {
            this.pracList = pracList;
        }

        private List<PracList> pracList;

        /**
         * Element type of pracList. Unlike ResultsBean it is not a MultiItemEntity and has no item
         * type.
         */
        public static class PracList implements Serializable {
            /**
             * Scores and rates are held as Strings, so any arithmetic or comparison needs parsing
             * first, and the text format is whatever the setter was given.
             */
            private String averageScore;
            private String correctRate;
            private String cstId;
            /**
             * A Boolean wrapper rather than boolean: it is null until set, and using getHavaCat()
             * or isHavaCat() directly in an if, or assigning it to a boolean, throws
             * NullPointerException on unboxing when it is null.
             */
            private Boolean havaCat;
            private String name;
            private String practiceFinishRate;
            private int practiceType;
            private String umcId;
            private int bgType;
            /**
             * Four separate image fields with no array or count; a caller wanting all of them
             * reads imgUrl0 to imgUrl3 one by one, and any of them may be null.
             */
            private String imgUrl0;
            private String imgUrl1;
            private String imgUrl2;
            private String imgUrl3;
            /**
             * Also a Boolean wrapper, so the null rule of havaCat applies; the umcOverdue in
             * ResultsBean and in UmcListBean is instead a primitive that defaults to false.
             */
            private Boolean umcOverdue;

            /**
             * getHavaCat and isHavaCat further down return the same field, and setHavaCat is the
             * one setter for both.
             */
            public Boolean getHavaCat() {
                return havaCat;
            }

            public void setHavaCat(Boolean havaCat) {
                this.havaCat = havaCat;
            }

            public Boolean getUmcOverdue() {
                return umcOverdue;
            }

            public void setUmcOverdue(Boolean umcOverdue) {
                this.umcOverdue = umcOverdue;
            }

            public String  getImgUrl0() {
                return imgUrl0;
            }

            public void setImgUrl0(String imgUrl0) {
                this.imgUrl0 = imgUrl0;
            }

            public String  getImgUrl1() {
                return imgUrl1;
            }

            public void setImgUrl1(String imgUrl1) {
                this.imgUrl1 = imgUrl1;
            }

            public String  getImgUrl2() {
                return imgUrl2;
            }

            public void setImgUrl2(String imgUrl2) {
                this.imgUrl2 = imgUrl2;
            }

            public String getImgUrl3() {
                return imgUrl3;
            }

            public void setImgUrl3(String imgUrl3) {
                this.imgUrl3 = imgUrl3;
            }

            public int getBgType() {
                return bgType;
            }

            public void setBgType(int bgType) {
                this.bgType = bgType;
            }

            public int getPracticeType() {
                return practiceType;
            }

            public void setPracticeType(int practiceType) {
                this.practiceType = practiceType;
            }

            public String getAverageScore() {
                return averageScore;
            }

            public void setAverageScore(String averageScore) {
                this.averageScore = averageScore;
            }

            public String getCorrectRate() {
                return correctRate;
            }

            public void setCorrectRate(String correctRate) {
                this.correctRate = correctRate;
            }

            public String getCstId() {
                return cstId;
            }

            public void setCstId(String cstId) {
                this.cstId = cstId;
            }

            public Boolean isHavaCat() {
                return havaCat;
            }

            public Boolean isUmcOverdue() {
                return umcOverdue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPracticeFinishRate() {
                return practiceFinishRate;
            }

            public void setPracticeFinishRate(String practiceFinishRate) {
                this.practiceFinishRate = practiceFinishRate;
            }

            public String getUmcId() {
                return umcId;
            }

            public void setUmcId(String umcId) {
                this.umcId = umcId;
            }
        }

        /**
         * Primitive flags, false until set; umcOverdue here is independent of the umcOverdue
         * values inside the umcList and pracList entries.
         */
        private boolean entryWay;
        private boolean umcOverdue;
        /**
         * Null until setUmcList is called.
         */
        private List<UmcListBean> umcList;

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

        public String getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(String courseNo) {
            this.courseNo = courseNo;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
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

        public int getExerNum() {
            return exerNum;
        }

        public void setExerNum(int exerNum) {
            this.exerNum = exerNum;
        }

        public int getFinishExerNum() {
            return finishExerNum;
        }

        public void setFinishExerNum(int finishExerNum) {
            this.finishExerNum = finishExerNum;
        }

        public int getHomeOrderNumber() {
            return homeOrderNumber;
        }

        public void setHomeOrderNumber(int homeOrderNumber) {
            this.homeOrderNumber = homeOrderNumber;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getPptNum() {
            return pptNum;
        }

        public void setPptNum(int pptNum) {
            this.pptNum = pptNum;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }


        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getUmcId() {
            return umcId;
        }

        public void setUmcId(String umcId) {
            this.umcId = umcId;
        }

        public boolean isUmcOverdue() {
            return umcOverdue;
        }

        public void setUmcOverdue(boolean umcOverdue) {
            this.umcOverdue = umcOverdue;
        }

        public boolean isEntryWay() {
            return entryWay;
        }

        public void setEntryWay(boolean entryWay) {
            this.entryWay = entryWay;
        }

        public List<UmcListBean> getUmcList() {
            return umcList;
        }

        public void setUmcList(List<UmcListBean> umcList) {
            this.umcList = umcList;
        }

        /**
         * Element type of umcList. Several names match ResultsBean fields but differ in type:
         * exerNum, finishExerNum, homeOrderNumber, pptNum, score and totalScore are Strings here
         * and ints in ResultsBean, so copying between the two needs conversion, and
         * Integer.parseInt throws NumberFormatException on text that is not a number.
         */
        public static class UmcListBean implements Serializable {

            /**
             * An int rather than a boolean, so callers compare it to a number; the class itself
             * attaches no meaning to any value.
             */
            private int hasLive;
            private String courseId;
            private String courseName;
            private String courseNo;
            private String cstid;
            private String dmName;
            private String exerNum;
            private String finishExerNum;
            /**
             * Named haveCat, while PracList spells its field havaCat and uses a Boolean; this one
             * is primitive and false until set.
             */
            private boolean haveCat;
            private String homeOrderNumber;
            private String imgUrl0;
            private String imgUrl1;
            private String imgUrl2;
            private String imgUrl3;
            private int bgType;
            private String image;
            private String picFileName;
            /**
             * A plain int field, separate from ResultsBean's itemType; this class does not
             * implement MultiItemEntity.
             */
            private int type;

            public String getImgUrl0() {
                return imgUrl0;
            }

            public void setImgUrl0(String imgUrl0) {
                this.imgUrl0 = imgUrl0;
            }

            public String getImgUrl1() {
                return imgUrl1;
            }

            public void setImgUrl1(String imgUrl1) {
                this.imgUrl1 = imgUrl1;
            }

            public String getImgUrl2() {
                return imgUrl2;
            }

            public void setImgUrl2(String imgUrl2) {
                this.imgUrl2 = imgUrl2;
            }

            public String getImgUrl3() {
                return imgUrl3;
            }

            public void setImgUrl3(String imgUrl3) {
                this.imgUrl3 = imgUrl3;
            }

            public int getBgType() {
                return bgType;
            }

            public void setBgType(int bgType) {
                this.bgType = bgType;
            }

            public int getHasLive() {
                return hasLive;
            }

            public void setHasLive(int hasLive) {
                this.hasLive = hasLive;
            }

            /**
             * Declared mid-class after several accessors; these are Strings too, so pptFinishNum
             * over pptNum, for example "3" and "10", must be parsed before computing a ratio such
             * as 0.3.
             */
            private String pptFinishNum;
            private String pptNum;
            private String pptFinishRate;
            private String pptTime;
            private String prname;
            private String productId;
            private String pvid;
            private String reviewname;
            private String rvid;
            private String score;
            private String specialName;
            private String totalScore;
            private String umcId;
            private boolean umcOverdue;

            public String getPicFileName() {
                return picFileName;
            }

            public void setPicFileName(String picFileName) {
                this.picFileName = picFileName;
            }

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

            public String getCourseNo() {
                return courseNo;
            }

            public void setCourseNo(String courseNo) {
                this.courseNo = courseNo;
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

            public String getExerNum() {
                return exerNum;
            }

            public void setExerNum(String exerNum) {
                this.exerNum = exerNum;
            }

            public String getFinishExerNum() {
                return finishExerNum;
            }

            public void setFinishExerNum(String finishExerNum) {
                this.finishExerNum = finishExerNum;
            }

            public boolean isHaveCat() {
                return haveCat;
            }

            public void setHaveCat(boolean haveCat) {
                this.haveCat = haveCat;
            }

            public String getHomeOrderNumber() {
                return homeOrderNumber;
            }

            public void setHomeOrderNumber(String homeOrderNumber) {
                this.homeOrderNumber = homeOrderNumber;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPptFinishRate() {
                return pptFinishRate;
            }

            public void setPptFinishRate(String pptFinishRate) {
                this.pptFinishRate = pptFinishRate;
            }

            public String getPptNum() {
                return pptNum;
            }

            public void setPptNum(String pptNum) {
                this.pptNum = pptNum;
            }

            public String getPptFinishNum() {
                return pptFinishNum;
            }

            public void setPptFinishNum(String pptFinishNum) {
                this.pptFinishNum = pptFinishNum;
            }


            public String getPptTime() {
                return pptTime;
            }

            public void setPptTime(String pptTime) {
                this.pptTime = pptTime;
            }

            public String getPrname() {
                return prname;
            }

            public void setPrname(String prname) {
                this.prname = prname;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getPvid() {
                return pvid;
            }

            public void setPvid(String pvid) {
                this.pvid = pvid;
            }

            public String getReviewname() {
                return reviewname;
            }

            public void setReviewname(String reviewname) {
                this.reviewname = reviewname;
            }

            public String getRvid() {
                return rvid;
            }

            public void setRvid(String rvid) {
                this.rvid = rvid;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSpecialName() {
                return specialName;
            }

            public void setSpecialName(String specialName) {
                this.specialName = specialName;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUmcId() {
                return umcId;
            }

            public void setUmcId(String umcId) {
                this.umcId = umcId;
            }

            public boolean isUmcOverdue() {
                return umcOverdue;
            }

            public void setUmcOverdue(boolean umcOverdue) {
                this.umcOverdue = umcOverdue;
            }
        }
    }
}
