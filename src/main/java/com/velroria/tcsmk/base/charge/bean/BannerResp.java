/*
 * Response holding the banner list for the charge pages. Each entry pairs a thumbnail image URL
 * with the URL the banner leads to. It has only plain accessors, and data or ad_list may be null
 * when absent.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * Banners of the charge pages.
 */
public class BannerResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<AdListBean> ad_list;

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public static class AdListBean {
            /**
             * The image shown in the banner.
             */
            private String thumb_url;
            /**
             * The link opened for the banner.
             */
            private String ad_url;

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public String getAd_url() {
                return ad_url;
            }

            public void setAd_url(String ad_url) {
                this.ad_url = ad_url;
            }
        }
    }
}
