/*
 * Response listing the user's recharge cards, extending BaseResp with a data object that holds the
 * card entries. Each entry has the card id, card number, remark and total balance as Strings.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * The user's recharge cards; sum_balance is in fen.
 */
public class ChargeCardResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * card_id and card_no are both kept; a request may need either, depending on the
             * endpoint.
             */
            private String card_id;
            private String card_no;
            private String card_remark;
            /**
             * A fen amount as text, so "1250" is 12.50 yuan; divide by 100 before showing it.
             */
            private String sum_balance;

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

            public String getCard_remark() {
                return card_remark;
            }

            public void setCard_remark(String card_remark) {
                this.card_remark = card_remark;
            }

            public String getSum_balance() {
                return sum_balance;
            }

            public void setSum_balance(String sum_balance) {
                this.sum_balance = sum_balance;
            }
        }
    }
}
