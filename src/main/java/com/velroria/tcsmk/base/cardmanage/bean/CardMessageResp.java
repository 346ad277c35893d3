/*
 * Models a response on the BaseModel superclass whose nested DataBean holds balance,
 * wallet_balance, card_no and a list of InfoListBean entries, each a title_content paired with a
 * value_content.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseModel;

import java.util.List;

public class CardMessageResp extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Balances are Strings, so callers must parse them before any arithmetic and handle null.
         */
        private String balance;

        private String wallet_balance;
        private String card_no;



        /**
         * getInfo_list returns the stored list itself, not a copy, so adding or removing items
         * through it changes this bean; it is null until set, so callers should check before
         * iterating.
         */
        private List<InfoListBean> info_list;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getWallet_balance() {
            return wallet_balance;
        }

        public void setWallet_balance(String wallet_balance) {
            this.wallet_balance = wallet_balance;
        }

        public List<InfoListBean> getInfo_list() {
            return info_list;
        }

        public void setInfo_list(List<InfoListBean> info_list) {
            this.info_list = info_list;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public static class InfoListBean {

            /**
             * Entries keep no index of their own; their position comes only from where they sit in
             * info_list.
             */
            private String title_content;
            private String value_content;

            public String getTitle_content() {
                return title_content;
            }

            public void setTitle_content(String title_content) {
                this.title_content = title_content;
            }

            public String getValue_content() {
                return value_content;
            }

            public void setValue_content(String value_content) {
                this.value_content = value_content;
            }
        }
    }
}
