/*
 * Holds one profile response: three status values and a single ResultsBean whose String and int
 * fields are set and read through accessors, with no logic of their own.
 */
package com.talririo.bg.model;

import java.io.Serializable;

/**
 * userinfo: the signed-in user's profile and unread counts.
 */
public class UserInfoBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * results is a single object, not a list, and it is null until set.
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
         * All String fields stay null when the source leaves them out.
         */
        private String nickName;
        /**
         * province and city are separate Strings; nothing here joins or checks them.
         */
        private String province;
        private String city;
        private String pic;
        private String mobile;
        /**
         * sex is a String, not an int or enum, so any text is accepted.
         */
        private String sex;
        /**
         * agencyId is a String here, as it is in UserNameByMobileBean.Results, so the two can be
         * compared as text.
         */
        private String agencyId;
        /**
         * The unread counts are primitive ints, so a missing count reads as 0 and code cannot tell
         * it from a real zero.
         */
        private int unReadNoticeCount;
        private int unReadQCount;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(String agencyId) {
            this.agencyId = agencyId;
        }

        public int getUnReadNoticeCount() {
            return unReadNoticeCount;
        }

        public void setUnReadNoticeCount(int unReadNoticeCount) {
            this.unReadNoticeCount = unReadNoticeCount;
        }

        public int getUnReadQCount() {
            return unReadQCount;
        }

        public void setUnReadQCount(int unReadQCount) {
            this.unReadQCount = unReadQCount;
        }
    }
}
