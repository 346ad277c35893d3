/*
 * Holds the home page response. Under data sit three lists: banners, each with an image address
 * and a target address; news items, each with a title, time, image address and detail address; and
 * lines of text. Each list getter returns the stored list itself, so changes made through it
 * change this object. A getter returns null if its list was never set.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * Home page content: top banners, news and bulletin lines.
 */
public class HomeAdResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response; it is null until setData is called.
     */
    public static class DataBean {
        /**
         * Banner entries, each pairing an image address with the address opened for it.
         */
        private List<BannerListBean> banner_list;
        /**
         * News items. This ResListBean is a separate type from NewsResp.DataBean.ResListBean even
         * though the fields match, so items cannot be passed between the two without copying.
         */
        private List<ResListBean> res_list;
        private List<MiddleListBean> middle_list;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<ResListBean> getRes_list() {
            return res_list;
        }

        public void setRes_list(List<ResListBean> res_list) {
            this.res_list = res_list;
        }

        public List<MiddleListBean> getMiddle_list() {
            return middle_list;
        }

        public void setMiddle_list(List<MiddleListBean> middle_list) {
            this.middle_list = middle_list;
        }

        public static class BannerListBean {
            private String thumb_url;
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

        /**
         * check_time is held as text, in whatever format the sender supplies.
         */
        public static class ResListBean {
            private String title;
            private String check_time;
            private String img_url;
            private String info_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getInfo_url() {
                return info_url;
            }

            public void setInfo_url(String info_url) {
                this.info_url = info_url;
            }
        }

        /**
         * Each entry carries one line of text and nothing else.
         */
        public static class MiddleListBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
