/*
 * Answer of an order detail query: data wraps orderInfo, which carries one order's id, note, state
 * name, time, amount, account number, pay way, remark and icon URL, all as strings. It sits beside
 * the result code and msg inherited from BaseModel. A caller reaches a field through
 * getData().getOrderInfo(), and either step is null when it has not been set.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Detail of one digital RMB order.
 */
public class DY11Resp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single order, not a list; compare DY09Resp, whose month groups hold lists of orders
         * with a subset of these fields.
         */
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {
            private String order_id;
            private String order_note;
            private String order_state_name;
            private String order_time;
            /**
             * Amount kept as text; no rounding or parsing happens here.
             */
            private String tr_amt;
            /**
             * Account number stored as text, with no masking or formatting applied in this class.
             */
            private String account_no;
            private String pay_way;
            private String remark;
            /**
             * URL string only; loading the image is left to the caller.
             */
            private String icon_url;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_note() {
                return order_note;
            }

            public void setOrder_note(String order_note) {
                this.order_note = order_note;
            }

            public String getOrder_state_name() {
                return order_state_name;
            }

            public void setOrder_state_name(String order_state_name) {
                this.order_state_name = order_state_name;
            }

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public String getTr_amt() {
                return tr_amt;
            }

            public void setTr_amt(String tr_amt) {
                this.tr_amt = tr_amt;
            }

            public String getAccount_no() {
                return account_no;
            }

            public void setAccount_no(String account_no) {
                this.account_no = account_no;
            }

            public String getPay_way() {
                return pay_way;
            }

            public void setPay_way(String pay_way) {
                this.pay_way = pay_way;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }
        }
    }
}
