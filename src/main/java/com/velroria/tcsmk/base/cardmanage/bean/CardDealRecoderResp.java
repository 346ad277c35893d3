/*
 * Answer of a deal record query: data holds a list of ListBean rows, one per order, beside the
 * result code and msg from BaseModel. Every row value, the amount included, is a String, so any
 * formatting or arithmetic happens in the caller. CardDealRecoderActivity treats a list shorter
 * than ten rows as the last page and a null list as empty.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * A page of deal records.
 */
public class CardDealRecoderResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null; CardDealRecoderActivity swaps in an empty list in that case.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only the row class is Serializable, so a single row can go into an Intent or Bundle
         * extra, while the outer DataBean cannot.
         */
        public static class ListBean implements Serializable {
            private String order_id;
            private String order_name;
            private String order_state_name;
            private String order_time;
            /**
             * Amount exactly as the server sends it; no numeric type or unit is applied here.
             */
            private String tr_amt;
            private String card_no;
            private String pay_name;
            /**
             * String flag that this class stores without interpreting it.
             */
            private String able_refund;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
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

            public String getAble_refund() {
                return able_refund;
            }

            public void setAble_refund(String able_refund) {
                this.able_refund = able_refund;
            }
        }
    }
}
