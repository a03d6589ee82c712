/*
 * Models the home screen as a list of Data modules under status, message and results, where each
 * module holds layout settings and a list of ShowData items. ShowData is one wide class whose
 * fields cover every module kind, so any single item leaves most of them at null, 0 or false. All
 * the nested classes implement Serializable. The lists are stored and returned by reference, so an
 * item read from a list is the same object the module holds, and calling its setters changes the
 * module's data.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getHomePageData: the home screen modules in display order. HomeFragment keeps it as JSON in
 * SharedPreferences and passes news items to NewsDetailsActivity as an Intent extra.
 */
public class HomePageDataBean implements Serializable {

    /**
     * status is a boxed Integer, null when unset, so comparing it to an int unboxes it and throws
     * NullPointerException; the module list is named results here but data in FootMenuDateBean, so
     * code that handles both beans must call the matching getter.
     */
    private Integer status;
    private String message;
    /**
     * results keeps its modules in whatever order the list was given, and nothing here sorts them,
     * so any reordering falls to the caller.
     */
    private List<Data> results;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getResults() {
        return results;
    }

    public void setResults(List<Data> results) {
        this.results = results;
    }

    /**
     * Neither this class nor the outer or inner ones declares a serialVersionUID, so Java computes
     * one from each class's shape; adding a field to ShowData makes copies serialized before the
     * change unreadable.
     */
    public static class Data implements Serializable {

        /**
         * type and listType are separate fields, one text and one int, and nothing here checks
         * that they agree; a branch on type needs equals, since the value is a String.
         */
        private String type;
        private String title;
        /**
         * seq is a String, so sorting on it as text puts "10" before "2"; parsing it with
         * Integer.parseInt orders numerically but throws NumberFormatException on null or
         * non-digit text.
         */
        private String seq;
        private int listType;
        /**
         * showTitle and showMore are primitive booleans, so when never set they read false, the
         * same as an explicit false.
         */
        private boolean showTitle;
        private boolean showMore;
        /**
         * showData is null until set and is returned by reference; a module with no items may hold
         * null or an empty list, so iterate only after a null check.
         */
        private List<ShowData> showData;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public int getListType() {
            return listType;
        }

        public void setListType(int listType) {
            this.listType = listType;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        public List<ShowData> getShowData() {
            return showData;
        }

        public void setShowData(List<ShowData> showData) {
            this.showData = showData;
        }

        /**
         * One item of a module; which fields are filled depends on the module type (banner, navigation,
         * goods, live, teacher, news).
         */
        public static class ShowData implements Serializable {

            /**
             * id, name and title are independent strings; nothing here falls back from one to
             * another when one is null.
             */
            private String id;
            private String name;
            private String title;
            /**
             * image, iconUrl, coverSource, backgroundImg, contextImg, textImg and imageUrl are all
             * separate String fields, so reading the wrong one for a module gives null rather than
             * an error.
             */
            private String image;
            private String iconUrl;
            /**
             * jumpType and jumpUrl are text here, as in FootMenuDateBean.Data, but the two classes
             * keep their own copies of the pair with no shared type.
             */
            private String jumpType;
            private String jumpUrl;
            private String productId;
            private String provinceName;
            private String specialName;
            private String coverSource;
            private String backgroundImg;
            private String contextImg;
            private String textImg;
            /**
             * marketPrice and reducedPrice are ints, so only whole values fit: a value such as
             * 19.9 cannot be held, and an unset price reads 0, not null.
             */
            private int marketPrice;
            private int reducedPrice;
            /**
             * integral is a primitive boolean and reads false when unset; hasLive next to it is an
             * int rather than a boolean, with no range check.
             */
            private boolean integral;
            private int hasLive;
            /**
             * teacherList holds the narrow three-field TeacherList rows, unlike the single-teacher
             * fields further down, which repeat the six of CourseDetailBean's TeacherListBean.
             */
            private List<TeacherList> teacherList;
            /**
             * channelId and roomId are kept as strings, so an id with leading zeros or one beyond
             * int range survives unchanged.
             */
            private String channelId;
            private String roomId;
            private String introduce;
            private String teacherName;
            /**
             * startDate and createDate stay unparsed text, so any date math needs parsing at the
             * caller, and string order matches time order only for fixed-width formats such as
             * yyyy-MM-dd.
             */
            private String startDate;
            /**
             * liveStatus, liveScene, isLook, isOnline and isBackLive are five independent ints,
             * each 0 when unset; none is checked against the others here.
             */
            private int liveStatus;
            private int liveScene;
            private int isLook;
            private int isOnline;
            private int isBackLive;
            /**
             * videoId, replayId and intoLiveBack are separate strings that start null, so a caller
             * must check the one it needs before use.
             */
            private String videoId;
            private String replayId;
            private String intoLiveBack;
            /**
             * teacherId through achievement match CourseDetailBean's TeacherListBean field for
             * field in name and type, yet the classes are unrelated, so converting between them
             * means copying the six values one by one.
             */
            private String teacherId;
            private String tchName;
            private String pic1;
            private String courseName;
            private String academy;
            private String achievement;
            private String imageUrl;
            private String createDate;
            private String summary;
            /**
             * mobileContent and summary are held as plain strings of any length; nothing here
             * trims, escapes or strips markup from them.
             */
            private String mobileContent;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getSpecialName() {
                return specialName;
            }

            public void setSpecialName(String specialName) {
                this.specialName = specialName;
            }

            public String getCoverSource() {
                return coverSource;
            }

            public void setCoverSource(String coverSource) {
                this.coverSource = coverSource;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public String getContextImg() {
                return contextImg;
            }

            public void setContextImg(String contextImg) {
                this.contextImg = contextImg;
            }

            public String getTextImg() {
                return textImg;
            }

            public void setTextImg(String textImg) {
                this.textImg = textImg;
            }

            public int getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(int marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getReducedPrice() {
                return reducedPrice;
            }

            public void setReducedPrice(int reducedPrice) {
                this.reducedPrice = reducedPrice;
            }

            public boolean isIntegral() {
                return integral;
            }

            public void setIntegral(boolean integral) {
                this.integral = integral;
            }

            public int getHasLive() {
                return hasLive;
            }

            public void setHasLive(int hasLive) {
                this.hasLive = hasLive;
            }

            public List<TeacherList> getTeacherList() {
                return teacherList;
            }

            public void setTeacherList(List<TeacherList> teacherList) {
                this.teacherList = teacherList;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public int getLiveScene() {
                return liveScene;
            }

            public void setLiveScene(int liveScene) {
                this.liveScene = liveScene;
            }

            public int getIsLook() {
                return isLook;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public int getIsBackLive() {
                return isBackLive;
            }

            public void setIsBackLive(int isBackLive) {
                this.isBackLive = isBackLive;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getReplayId() {
                return replayId;
            }

            public void setReplayId(String replayId) {
                this.replayId = replayId;
            }

            public String getIntoLiveBack() {
                return intoLiveBack;
            }

            public void setIntoLiveBack(String intoLiveBack) {
                this.intoLiveBack = intoLiveBack;
            }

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

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getMobileContent() {
                return mobileContent;
            }

            public void setMobileContent(String mobileContent) {
                this.mobileContent = mobileContent;
            }

            /**
             * TeacherList repeats the first three fields of the six-field teacher rows; it
             * implements Serializable so the ShowData holding a list of it can be serialized too,
             * provided that list is itself serializable.
             */
            public static class TeacherList implements Serializable {

                private String teacherId;
                private String tchName;
                private String pic1;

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
            }
        }
    }
}
