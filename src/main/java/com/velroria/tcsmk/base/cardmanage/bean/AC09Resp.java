/*
 * Models a response whose payload sits in the nested DataBean, reached through getData and
 * setData, on top of the BaseModel superclass. DataBean holds only strings: identifiers,
 * check_state and fail_reason, delivery and address details, a set of image URLs and three amount
 * fields. Both classes are Serializable and neither declares a serialVersionUID, so Java derives
 * one from each class's structure, and adding, removing or renaming a field changes it.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseModel;

import java.io.Serializable;

public class AC09Resp extends BaseModel implements Serializable {

    /**
     * Null until setData runs; getData returns the stored reference, so changes made through it
     * show in this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be built without an AC09Resp instance. It must stay Serializable:
     * serializing an AC09Resp whose data is set would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String apply_id;
        private String check_state;
        private String reside_type;

        /**
         * tracking_no is declared below its accessors; Java lets members use a field declared
         * later in the class, so this order has no effect.
         */
        public String getTracking_no() {
            return tracking_no;
        }

        public void setTracking_no(String tracking_no) {
            this.tracking_no = tracking_no;
        }

        private String tracking_no;
        private String fail_reason;
        private String apply_type;
        private String send_type;
        private String reside_address;
        private String address;

        /**
         * Each URL field is a plain String; nothing here checks its format or that it is present.
         */
        private String apply_cert_face_url;
        private String household_master_url;
        private String household_self_url;
        private String face_active_url;
        /**
         * social_insureUrl breaks the snake_case pattern of the other URL fields, and its getter
         * and setter follow that spelling, so any lookup by property name must use it as written.
         */
        private String social_insureUrl;
        private String post_photo_url;
        private String card_face_url;
        private String card_back_url;
        /**
         * cost_fee, mail_fee and tr_amt are Strings, so no arithmetic or rounding is done here; a
         * caller that sums or compares them must parse them first and handle null or non-numeric
         * text.
         */
        private String cost_fee;
        private String mail_fee;
        private String tr_amt;

        public String getReside_address() {
            return reside_address;
        }

        public void setReside_address(String reside_address) {
            this.reside_address = reside_address;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCheck_state() {
            return check_state;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public void setFail_reason(String fail_reason) {
            this.fail_reason = fail_reason;
        }

        public String getApply_type() {
            return apply_type;
        }

        public void setApply_type(String apply_type) {
            this.apply_type = apply_type;
        }

        public String getApply_cert_face_url() {
            return apply_cert_face_url;
        }

        public void setApply_cert_face_url(String apply_cert_face_url) {
            this.apply_cert_face_url = apply_cert_face_url;
        }

        public String getHousehold_master_url() {
            return household_master_url;
        }

        public void setHousehold_master_url(String household_master_url) {
            this.household_master_url = household_master_url;
        }

        public String getHousehold_self_url() {
            return household_self_url;
        }

        public void setHousehold_self_url(String household_self_url) {
            this.household_self_url = household_self_url;
        }

        public String getFace_active_url() {
            return face_active_url;
        }

        public void setFace_active_url(String face_active_url) {
            this.face_active_url = face_active_url;
        }

        public String getSocial_insureUrl() {
            return social_insureUrl;
        }

        public void setSocial_insureUrl(String social_insureUrl) {
            this.social_insureUrl = social_insureUrl;
        }

        public String getPost_photo_url() {
            return post_photo_url;
        }

        public void setPost_photo_url(String post_photo_url) {
            this.post_photo_url = post_photo_url;
        }

        public String getCard_face_url() {
            return card_face_url;
        }

        public void setCard_face_url(String card_face_url) {
            this.card_face_url = card_face_url;
        }

        public String getCard_back_url() {
            return card_back_url;
        }

        public void setCard_back_url(String card_back_url) {
            this.card_back_url = card_back_url;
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

        public String getReside_type() {
            return reside_type;
        }

        public void setReside_type(String reside_type) {
            this.reside_type = reside_type;
        }

        /**
         * apply_id has the same name as the field in ApplyCardResp.DataBean.
         */
        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getSend_type() {
            return send_type;
        }

        public void setSend_type(String send_type) {
            this.send_type = send_type;
        }
    }


}
