/*
 * Holds one page of news: data wraps res_list, and each item carries a title, a check time, an
 * image address and a detail address as strings.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * A page of news.
 */
public class NewsResp extends BaseResp {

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
         * Null if never set; the getter returns this same list, so edits made through it change
         * the response.
         */
        private List<ResListBean> res_list;

        public List<ResListBean> getRes_list() {
            return res_list;
        }

        public void setRes_list(List<ResListBean> res_list) {
            this.res_list = res_list;
        }

        /**
         * Has the same fields as HomeAdResp.DataBean.ResListBean but is a distinct type, so code
         * serving both lists must copy between them or handle each type.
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
    }
}
