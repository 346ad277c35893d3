/*
 * Holds card_no, balance and h5Url in one nested DataBean under data. The "or" in the javadoc is
 * not enforced: all three fields can be set together, and each is null when unset. Balance is kept
 * as text, as sent.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Card number and balance, or the card's H5 page.
 */
public class CardInfoResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String card_no;
        private String balance;
        private String h5Url;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }
    }
}
