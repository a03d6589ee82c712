package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getpptfilepath: the video of a lecture. Its results travel to PlayVideoPolyvActivity as an
 * Intent extra; results is null when the lecture has no video record.
 */
public class PPTFilePathBean implements Serializable {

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

        private String pvideoID;

        public String getPvideoID() {
            return pvideoID;
        }

        public void setPvideoID(String pvideoID) {
            this.pvideoID = pvideoID;
        }
    }
}
