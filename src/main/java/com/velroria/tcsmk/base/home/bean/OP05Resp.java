/*
 * Holds one notice under data: a status string, a title and content. Because status is a String, a
 * check must use equals("1"), since == on strings compares references.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * System notice; status "1" means show it. title and content are HTML.
 */
public class OP05Resp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setStatus is called; "1".equals(status) returns false for null without
         * throwing.
         */
        private String status;
        private String title;
        private String content;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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
    }
}
