/*
 * Holds one live-schedule response: three status values and a ResultsBean with two lists, dayList
 * of boxed Integers and liveList of LiveListBean rows. All three nested types implement
 * Serializable, so Java serialization can write the whole tree. Fields are stored and returned as
 * given, with no checks or derived values.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getUserlivelist: the user's lives in a date range and the days of the month that have lives.
 */
public class UserLiveListBean implements Serializable {

    private int code;
    private String message;
    private int ret;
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

    public static class ResultsBean implements Serializable {

        /**
         * dayList holds boxed Integers, so an element may itself be null, and unboxing a null
         * element into an int throws NullPointerException. A day such as 5 is simply the Integer
         * 5, with no month or year attached.
         */
        private List<Integer> dayList;
        /**
         * Both lists are kept by reference and stay null until set, so a response without them
         * differs from one with empty lists.
         */
        private List<LiveListBean> liveList;

        public List<Integer> getDayList() {
            return dayList;
        }

        public void setDayList(List<Integer> dayList) {
            this.dayList = dayList;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public void setLiveList(List<LiveListBean> liveList) {
            this.liveList = liveList;
        }

        /**
         * Each row is a flat set of Strings and ints. channelId, roomId, videoId and replayId are
         * separate String fields, and no link between them is enforced.
         */
        public static class LiveListBean implements Serializable {

            private String channelId;
            private String title;
            private String teacherName;
            private String introduce;
            private String roomId;
            /**
             * startDate and endDate are Strings; nothing here parses them or checks that endDate
             * follows startDate.
             */
            private String startDate;
            private String endDate;
            /**
             * liveStatus and isBackLive are primitive ints, so a missing value reads as 0 and
             * cannot be told apart from a 0 that was sent.
             */
            private int liveStatus;
            private int isBackLive;
            private String videoId;
            private String replayId;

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

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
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
        }
    }
}
