/*
 * Carries one video's descriptive data together with its live download progress as a plain mutable
 * bean. The constructor fills the twelve descriptive fields (video, course and cst data). percent,
 * total, status and speed keep their Java defaults until setters change them as the download runs.
 * No getter or setter checks its value, so nulls, empty strings and negative sizes pass through
 * unchanged. toString builds a one-line text of most fields for logging.
 */
package com.talririo.bg.ui.polyv.bean;

/**
 * One cached (or caching) video as stored by PolyvDownloadSQLiteHelper, plus the state the cache
 * screens show while it downloads.
 */
public class PolyvDownloadInfo {
    private String vid;
    private String title;
    private String duration;
    /** File size in bytes. */
    private long filesize;
    private int bitrate;
    private String userId;
    private String courseId;
    private String courseName;
    private String courseImg;
    private String courseImgJson;
    private String cstId;
    private String cstName;
    /** Bytes downloaded so far; percent and total are both 1 once the download has finished. */
    private long percent;
    private long total;
    /** Row state on the cache screens: 0 finished, 1 downloading, 2 waiting, 3 paused. */
    private int status;
    /** Download speed text, e.g. "1.2 MB/S". */
    private String speed;

    /**
     * Leaves percent and total at 0, speed at null and status at 0. By the status codes above, a
     * freshly built object therefore reads as finished until setStatus is called, so a caller
     * queuing a new download must set 1 or 2 itself.
     */
    public PolyvDownloadInfo(String vid, String title, String duration, long filesize, int bitrate, String userId,
                             String courseId, String courseName, String courseImg, String courseImgJson,
                             String cstId, String cstName) {
        this.vid = vid;
        this.title = title;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.userId = userId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseImg = courseImg;
        this.courseImgJson = courseImgJson;
        this.cstId = cstId;
        this.cstName = cstName;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseImgJson() {
        return courseImgJson;
    }

    public void setCourseImgJson(String courseImgJson) {
        this.courseImgJson = courseImgJson;
    }

    public String getCstId() {
        return cstId;
    }

    public void setCstId(String cstId) {
        this.cstId = cstId;
    }

    public String getCstName() {
        return cstName;
    }

    public void setCstName(String cstName) {
        this.cstName = cstName;
    }

    public long getPercent() {
        return percent;
    }

    /**
     * No clamping: a value above total, or a negative one, is stored as given.
     */
    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Holds 1 together with percent once finished, so a finished row's percent and total are equal
     * even though filesize keeps the real byte count.
     */
    public void setTotal(long total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; only 0 to 3 have a meaning on the cache screens.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // Leaves out courseImg, courseImgJson, status and speed. Null strings print as null inside
        // the quotes.
        return "PolyvDownloadInfo{vid='" + vid + "', title='" + title + "', duration='" + duration
                + "', filesize=" + filesize + ", bitrate=" + bitrate + ", userId='" + userId
                + "', courseId='" + courseId + "', courseName='" + courseName + "', cstId='" + cstId
                + "', cstName='" + cstName + "', percent=" + percent + ", total=" + total + "}";
    }
}
