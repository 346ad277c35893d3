/*
 * Holds the response that describes the latest app version: its version number, download file
 * address, description text and force-update flag, all strings under data.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Latest app version; force_update "0" means the update is forced.
 */
public class DownApkResp extends BaseResp {

    /**
     * Payload of the response; it is null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The version number is text, so String comparison gives text order, where "10" sorts
         * before "9"; a numeric comparison needs the value parsed first.
         */
        private String ver_no;
        private String file_url;
        private String description;
        private String force_update;

        public String getVer_no() {
            return ver_no;
        }

        public void setVer_no(String ver_no) {
            this.ver_no = ver_no;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getForce_update() {
            return force_update;
        }

        public void setForce_update(String force_update) {
            this.force_update = force_update;
        }
    }
}
