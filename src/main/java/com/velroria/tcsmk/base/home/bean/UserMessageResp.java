/*
 * Response shape carrying a user's profile and account details in one flat data object, next to a
 * trcode string. The data block mixes identity fields, contact fields, flags, counters and the
 * bound card's details, each held as a string with a plain getter and setter. Nothing is parsed or
 * checked here, so the code that reads a field applies any numeric or flag meaning, and every
 * field is null until set.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseModel;

public class UserMessageResp extends BaseModel {
    /**
     * This is null until setData runs, so code that reads user fields should check it before
     * calling getData().
     */
    private DataBean data;
    private String trcode;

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

        /**
         * email_verify, verify, msg_flag and mobile_login are flags held as strings, so tests on
         * them compare text and must cope with null.
         */
        private String email_verify;
        private String verify;
        /**
         * The balance is a string, so showing it needs no conversion but any arithmetic must parse
         * it first; for example, new BigDecimal("12.50") keeps two decimal places that a double
         * may not represent exactly.
         */
        private String balance;
        private String merid;
        private String category;
        private String gczz_type;
        /**
         * The birthday is kept as raw text with no date parsing, so its format is whatever the
         * response sends.
         */
        private String birthday;
        private String cert_type;
        /**
         * cert_type and cert_no are separate fields, and this class does not check that a number
         * matches its type.
         */
        private String cert_no;
        private String sex;
        private String nick_name;
        private String mobile;
        private String msg_flag;
        private String name;
        private String pic_url;
        private String mobile_login;
        private String email;
        /**
         * The message count is a string, so a badge or comparison has to parse it, for example
         * Integer.parseInt("3") gives 3, and must guard against null or empty text.
         */
        private String msg_count;
        /**
         * The card number and card type carry the same comments as A010Req's fields, which take a
         * card number and type in the same shape.
         */
        private String card_no;// 绑定的用户卡号信息
        private String card_type;// 绑定卡类型
        private String bus_type;// 业务卡类型
        private String entity_card_flag;// 是否有实体卡标识
        private String virtual_card_flag;// 虚拟卡标识
        /**
         * card_type_name is independent of card_type here, and nothing keeps the two in step.
         */
        private String card_type_name;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMerid() {
            return merid;
        }

        public void setMerid(String merid) {
            this.merid = merid;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getGczz_type() {
            return gczz_type;
        }

        public void setGczz_type(String gczz_type) {
            this.gczz_type = gczz_type;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCert_type() {
            return cert_type;
        }

        public void setCert_type(String cert_type) {
            this.cert_type = cert_type;
        }

        public String getCert_no() {
            return cert_no;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMsg_flag() {
            return msg_flag;
        }

        public void setMsg_flag(String msg_flag) {
            this.msg_flag = msg_flag;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getEmail_verify() {
            return email_verify;
        }

        public void setEmail_verify(String email_verify) {
            this.email_verify = email_verify;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVerify() {
            return verify;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getMobile_login() {
            return mobile_login;
        }

        public void setMobile_login(String mobile_login) {
            this.mobile_login = mobile_login;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMsg_count() {
            return msg_count;
        }

        public void setMsg_count(String msg_count) {
            this.msg_count = msg_count;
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

        public String getBus_type() {
            return bus_type;
        }

        public void setBus_type(String bus_type) {
            this.bus_type = bus_type;
        }

        public String getEntity_card_flag() {
            return entity_card_flag;
        }

        public void setEntity_card_flag(String entity_card_flag) {
            this.entity_card_flag = entity_card_flag;
        }

        public String getVirtual_card_flag() {
            return virtual_card_flag;
        }

        public void setVirtual_card_flag(String virtual_card_flag) {
            this.virtual_card_flag = virtual_card_flag;
        }

        public String getCard_type_name() {
            return card_type_name;
        }

        public void setCard_type_name(String card_type_name) {
            this.card_type_name = card_type_name;
        }
    }
}
