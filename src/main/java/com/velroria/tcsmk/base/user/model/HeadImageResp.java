/*
 * Extends BaseResp with a nested data object that holds pic_url. Both stay null unless set, so
 * check getData() before reading the url.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Answer of the head image upload: the new picture url.
 */
public class HeadImageResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
