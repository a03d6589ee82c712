/*
 * Holds one notice-detail reply whose results wrap a list of attached files; every type is a plain
 * field holder with no logic.
 */
package com.talririo.bg.model;

import java.io.Serializable;
import java.util.List;

/**
 * getnotifyshow: one notice with its attached files. state ("0"/"1") and count (download
 * percent) are kept by the screen.
 */
public class NotifyShowBean implements Serializable {

    private int code;
    private String message;
    private int ret;
    /**
     * A single object rather than a list, and null until setResults runs, so callers must check it
     * before reaching the files through getResults().getMaterialFiles().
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
         * Returned as the stored reference, so a screen that updates one file's state or count
         * through this list changes the bean itself.
         */
        private List<MaterialFilesBean> materialFiles;

        public List<MaterialFilesBean> getMaterialFiles() {
            return materialFiles;
        }

        public void setMaterialFiles(List<MaterialFilesBean> materialFiles) {
            this.materialFiles = materialFiles;
        }

        public static class MaterialFilesBean implements Serializable {

            private String name;
            private String url;
            /**
             * state is a String, so checks must compare text with equals, not numbers; count is an
             * int that reads 0 before any setCount.
             */
            private String state;
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
