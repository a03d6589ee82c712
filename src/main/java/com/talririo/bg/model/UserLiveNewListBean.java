/*
 * Holds one page of lives in a different shape from the other responses: status, message and a
 * data object whose live list carries the rows. status is a boxed Integer, while the row flags are
 * primitive ints. Every type in the chain implements Serializable, and all fields are set and read
 * through plain accessors.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getUserlivenewlist: one page of the user's lives.
 */
public class UserLiveNewListBean implements Serializable {

    /**
     * status is an Integer, not an int, so it stays null when never set, and assigning getStatus()
     * to an int then throws NullPointerException.
     */
    private Integer status;
    private String message;
    /**
     * data stays null until set, so getData().getLive() throws NullPointerException on a response
     * that lacks it.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list reference is stored and returned as is, and it is null until set.
         */
        private List<LiveBean> live;

        public List<LiveBean> getLive() {
            return live;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        public static class LiveBean implements Serializable {

            /**
             * Unlike the rows in UserLiveListBean, each LiveBean has an id and no endDate.
             */
            private String id;
            private String channelId;
            private String title;
            private String teacherName;
            private String introduce;
            private String roomId;
            /**
             * startDate is kept as a String with no parsing here.
             */
            private String startDate;
            /**
             * liveStatus, liveScene, isLook, isOnline and isBackLive are primitive ints, so each
             * reads 0 when absent, the same as a 0 that was sent.
             */
            private int liveStatus;
            private int liveScene;
            private int isLook;
            private int isOnline;
            private int isBackLive;
            /**
             * videoId and replayId are separate Strings; either may be null when the source leaves
             * it out.
             */
            private String videoId;
            private String replayId;
            /**
             * intoLiveBack is a String, unlike isBackLive; nothing here ties the two together.
             */
            private String intoLiveBack;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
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
        }
    }
}
