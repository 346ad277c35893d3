/*
 * Holds one page of the user's messages: data wraps a list of items, each with a title, content,
 * time and detail address. MessageActivity reads getData().getList(), treats a null list as empty
 * and takes fewer than ten items to mean the last page.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's messages.
 */
public class MessageResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if never set; the getter returns this same list, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The items implement Serializable, so one can be placed in a Bundle or an Intent extra;
         * the enclosing types do not implement it.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String content;
            private String time;
            private String info_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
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
