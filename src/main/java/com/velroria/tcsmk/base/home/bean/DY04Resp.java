/*
 * Response shape with a trcode and a data object describing one bank card: its number, a
 * description and a binding state. All three are strings that stay null until set.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseModel;

public class DY04Resp extends BaseModel {

    private String trcode;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public static class DataBean {

        private String bank_card;
        private String bank_card_des;
        /**
         * The binding state is text, not a boolean or enum, so callers compare its string value
         * and must handle null when the field was absent.
         */
        private String bind_state;

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getBank_card_des() {
            return bank_card_des;
        }

        public void setBank_card_des(String bank_card_des) {
            this.bank_card_des = bank_card_des;
        }

        public String getBind_state() {
            return bind_state;
        }

        public void setBind_state(String bind_state) {
            this.bind_state = bind_state;
        }
    }
}
