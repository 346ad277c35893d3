/*
 * Holds a response: the fields inherited from BaseResp plus data, which wraps a list of card rows.
 * Each card value is kept as a string with no parsing or check. Nothing here enforces the
 * card_type code named in the class comment, so callers do their own comparing and converting.
 * DataBean and ListBean are static nested classes, so each can be built without a response.
 */
package com.velroria.tcsmk.widget.selectcard;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * The user's cards; card_type "200" is the physical citizen card.
 */
public class CardMessResp extends BaseResp {

    /**
     * Null until set, so a reader must check data and then its list before using either.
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
         * setList stores the caller's list and getList returns that same list, so changes made
         * through either are seen by both.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String card_id;
            private String card_no;
            private String card_type;
            private String card_type_name;
            private String bus_type;
            /**
             * Balance is text, so any sum or comparison has to parse it first.
             */
            private String balance;
            /**
             * Stored as given; nothing here ties it to a single card in the list.
             */
            private String default_pay;

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getCard_type_name() {
                return card_type_name;
            }

            public void setCard_type_name(String card_type_name) {
                this.card_type_name = card_type_name;
            }

            public String getBus_type() {
                return bus_type;
            }

            public void setBus_type(String bus_type) {
                this.bus_type = bus_type;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getDefault_pay() {
                return default_pay;
            }

            public void setDefault_pay(String default_pay) {
                this.default_pay = default_pay;
            }
        }
    }
}
