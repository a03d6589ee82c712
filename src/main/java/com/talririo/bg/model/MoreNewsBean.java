/*
 * Holds a page response as a boxed Integer status, a message and a list of Data items, each made
 * of five Strings. Its envelope uses status and data, unlike the code, ret and results shape of
 * LoginBean and the list responses, so it is read through getStatus and getData instead.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getMoreNews: one page of the agency's news. A news item travels to NewsDetailsActivity as an
 * Intent extra.
 */
public class MoreNewsBean implements Serializable {

    /**
     * A boxed Integer, so it can be null; comparing getStatus() with an int literal unboxes it and
     * throws NullPointerException when status was never set.
     */
    private Integer status;
    private String message;
    /**
     * Returned as the same List reference, not a copy; null until setData is called.
     */
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because a single item is passed on its own as an Intent extra; all
     * its fields are Strings, so serializing it cannot fail on a field.
     */
    public static class Data implements Serializable {

        private String title;
        private String imageUrl;
        private String summary;
        /**
         * Kept as received and never parsed here, so sorting by it compares text.
         */
        private String createDate;
        private String mobileContent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getMobileContent() {
            return mobileContent;
        }

        public void setMobileContent(String mobileContent) {
            this.mobileContent = mobileContent;
        }
    }
}
