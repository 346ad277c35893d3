/*
 * Models a response carrying a nested DataBean on top of the BaseModel superclass; DataBean holds
 * strings for apply_id, card_no, apply_time and three amount fields. Both classes are Serializable
 * without a declared serialVersionUID, so any change to their fields changes the identifier Java
 * computes.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseModel;

import java.io.Serializable;

public class ApplyCardResp extends BaseModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must remain Serializable because the outer response holds it in a field; being static, it
     * can be created on its own.
     */
    public static class DataBean implements Serializable{

        private String apply_id;
        private String card_no;
        /**
         * apply_time is a String, so no date parsing or format check happens here.
         */
        private String apply_time;
        private String cost_fee;
        private String mail_fee;
        private String tr_amt;

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getCost_fee() {
            return cost_fee;
        }

        public void setCost_fee(String cost_fee) {
            this.cost_fee = cost_fee;
        }

        public String getMail_fee() {
            return mail_fee;
        }

        public void setMail_fee(String mail_fee) {
            this.mail_fee = mail_fee;
        }

        public String getTr_amt() {
            return tr_amt;
        }

        public void setTr_amt(String tr_amt) {
            this.tr_amt = tr_amt;
        }
    }
}
