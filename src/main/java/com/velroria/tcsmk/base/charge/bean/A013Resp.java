/*
 * Response for one page of refund applications, extending BaseResp with a data object. The data
 * object carries the total page count and the list of entries. Each entry holds the card number,
 * audit time, audit state and refusal reason as Strings.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * A page of refund applications.
 */
public class A013Resp extends BaseResp {

    /**
     * Stays null when the response carries no data, so readers check it before calling getList.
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
         * The total page count is a String, so paging code must parse it before comparing it with
         * a page number.
         */
        private String total_page;
        private List<ListBean> list;

        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One refund application; refuse_reason only has meaning for entries the audit rejected.
         */
        public static class ListBean {
            private String card_no;
            private String audit_time;
            private String audit_state;
            private String refuse_reason;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public String getAudit_state() {
                return audit_state;
            }

            public void setAudit_state(String audit_state) {
                this.audit_state = audit_state;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }
        }
    }
}
