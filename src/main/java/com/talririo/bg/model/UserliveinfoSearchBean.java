/*
 * Holds the parsed reply of a live-search request: an envelope of code, message and ret, plus a
 * list of ResultsBean rows, one per matching live session. The Gson converter fills fields by
 * their names, so each field name must match its JSON key, and a renamed field is left at its
 * default. Both classes are Serializable, so a whole reply or a single row can be put in a Bundle
 * or Intent.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getUserliveinfoSearch: the user's lives matching a keyword.
 */
public class UserliveinfoSearchBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Stays null when the reply has no results key, so check it before iterating; an empty JSON
     * array gives an empty list instead.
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

    public static class ResultsBean implements Serializable {

        private String channelId;
        private String title;
        private String teacherName;
        /**
         * Start and end times are kept as the text the server sent; nothing here parses them.
         */
        private String startDate;
        private String endDate;
        /**
         * liveStatus and isBackLive are raw integer codes, left at 0 when the reply omits them.
         */
        private int liveStatus;
        private int isBackLive;
        /**
         * videoId and replayId are plain text ids; either is null when its key is missing.
         */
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
