/*
 * Carries the image URL and the allPhoto flag in a nested DataBean under data, beside the result
 * code and msg inherited from BaseModel.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Answer of a photo upload; allPhoto "0" means every photo is in.
 */
public class AC07Resp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String img_url;
        /**
         * The flag is a String, not a boolean, so a check has to compare text with equals.
         */
        private String allPhoto;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAllPhoto() {
            return allPhoto;
        }

        public void setAllPhoto(String allPhoto) {
            this.allPhoto = allPhoto;
        }
    }
}
