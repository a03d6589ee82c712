/*
 * Holds one response of the code, message and ret envelope whose ResultsBean mixes update fields
 * (mode, download link, version) with per-user values such as nickname, ids, last course and video
 * rate. Each accessor is a plain store or return with no checks, so an absent number reads as 0,
 * an absent flag as false and an absent string as null.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * isuserexpired: the latest app version and the user's settings, read after every start.
 */
public class AppUpgradeBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * Null when the response carries no results; check it before reading any field.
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

    public static class ResultsBean implements Serializable {

        /**
         * Kept as a raw string; this class does not turn it into an update choice.
         */
        private String updateMode;
        private String androidDownLink;
        /**
         * The version is a String, so comparing versions needs parsing by the caller: as strings,
         * "10" sorts before "9".
         */
        private String appVNo;
        /**
         * lastUmcId and lastCourseId are independent strings; either may be null while the other
         * is set.
         */
        private String lastUmcId;
        private String lastCourseId;
        /**
         * An int count kept beside the boolean isIntegration below; they are separate fields and
         * nothing here keeps them consistent.
         */
        private int integration;
        private String sidebarQQ;
        private String mobile;
        private String adminMobile;
        /**
         * Stored as sent; this bean does not load or decode it.
         */
        private String sidebarQRCode;
        /**
         * The field is named isQa, so its accessors are isIsQa and setIsQa; isIntegration follows
         * the same pattern.
         */
        private boolean isQa;
        private boolean isIntegration;
        private String nickName;
        /**
         * userId and agencyId are held as strings, so compare them with equals rather than ==.
         */
        private String userId;
        /**
         * A float, so a rate such as 1.25 keeps its fraction; an absent rate reads as 0.0, not
         * 1.0.
         */
        private float videoRate;
        private String logo;
        private String agencyId;

        public String getUpdateMode() {
            return updateMode;
        }

        public void setUpdateMode(String updateMode) {
            this.updateMode = updateMode;
        }

        public String getAndroidDownLink() {
            return androidDownLink;
        }

        public void setAndroidDownLink(String androidDownLink) {
            this.androidDownLink = androidDownLink;
        }

        public String getAppVNo() {
            return appVNo;
        }

        public void setAppVNo(String appVNo) {
            this.appVNo = appVNo;
        }

        public String getLastUmcId() {
            return lastUmcId;
        }

        public void setLastUmcId(String lastUmcId) {
            this.lastUmcId = lastUmcId;
        }

        public String getLastCourseId() {
            return lastCourseId;
        }

        public void setLastCourseId(String lastCourseId) {
            this.lastCourseId = lastCourseId;
        }

        public int getIntegration() {
            return integration;
        }

        public void setIntegration(int integration) {
            this.integration = integration;
        }

        public String getSidebarQQ() {
            return sidebarQQ;
        }

        public void setSidebarQQ(String sidebarQQ) {
            this.sidebarQQ = sidebarQQ;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAdminMobile() {
            return adminMobile;
        }

        public void setAdminMobile(String adminMobile) {
            this.adminMobile = adminMobile;
        }

        public String getSidebarQRCode() {
            return sidebarQRCode;
        }

        public void setSidebarQRCode(String sidebarQRCode) {
            this.sidebarQRCode = sidebarQRCode;
        }

        public boolean isIsQa() {
            return isQa;
        }

        public void setIsQa(boolean isQa) {
            this.isQa = isQa;
        }

        public boolean isIsIntegration() {
            return isIntegration;
        }

        public void setIsIntegration(boolean isIntegration) {
            this.isIntegration = isIntegration;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public float getVideoRate() {
            return videoRate;
        }

        public void setVideoRate(float videoRate) {
            this.videoRate = videoRate;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(String agencyId) {
            this.agencyId = agencyId;
        }
    }
}
