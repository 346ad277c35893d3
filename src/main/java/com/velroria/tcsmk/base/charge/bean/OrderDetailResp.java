/*
 * Response holding the details of one order: BaseModel fields plus a nested DataBean with thirteen
 * String fields. Unlike ChargeOrderResp, neither class here declares Serializable.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseModel;

public class OrderDetailResp extends BaseModel {

    /**
     * Null until setData runs, and every order detail is read through this nested bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder for one order's details, with a getter and setter for each field and no logic
     * beyond storing values.
     */
    public static class DataBean {

        /**
         * Values such as order_state, able_refund, limit_second and tr_amt are kept as raw text.
         * Any caller that compares or counts with them must parse them itself and handle null or
         * non-numeric values.
         */
        private String order_id, order_time, pay_name, card_no, order_type, tr_name, order_state,
                tr_type, tr_amt, pay_card_no, able_refund, pay_channel, limit_second;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTr_amt() {
            return tr_amt;
        }

        public void setTr_amt(String tr_amt) {
            this.tr_amt = tr_amt;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getTr_name() {
            return tr_name;
        }

        public void setTr_name(String tr_name) {
            this.tr_name = tr_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_channel() {
            return pay_channel;
        }

        public void setPay_channel(String pay_channel) {
            this.pay_channel = pay_channel;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        /**
         * Returns the raw limit_second text, so a caller that uses it as a count of seconds has to
         * convert it to a number first.
         */
        public String getLimit_second() {
            return limit_second;
        }

        public void setLimit_second(String limit_second) {
            this.limit_second = limit_second;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getTr_type() {
            return tr_type;
        }

        public void setTr_type(String tr_type) {
            this.tr_type = tr_type;
        }

        public String getPay_card_no() {
            return pay_card_no;
        }

        public void setPay_card_no(String pay_card_no) {
            this.pay_card_no = pay_card_no;
        }

        /**
         * Returns able_refund as text without interpreting it. This class does not define what its
         * values mean.
         */
        public String getAble_refund() {
            return able_refund;
        }

        public void setAble_refund(String able_refund) {
            this.able_refund = able_refund;
        }
    }
}
