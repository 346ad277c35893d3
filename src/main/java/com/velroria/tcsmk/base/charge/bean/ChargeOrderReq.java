/*
 * Request that BuDengChargePresent.chargeOrder passes to the chargeOrder API call: the session
 * login_name and ses_id, the amount, order and transaction types, the card number, the payment
 * channel and the payment card. Every field is a String with plain accessors, so amounts and types
 * pass through as text with no parsing or checks.
 */
package com.velroria.tcsmk.base.charge.bean;

public class ChargeOrderReq {

    /**
     * tr_amt is kept as text rather than a number, so no rounding or range check happens here, and
     * any field left unset stays null.
     */
    private String login_name,ses_id, tr_amt, order_type, tr_type, card_no, pay_channel,pay_card_no;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getSes_id() {
        return ses_id;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public String getTr_amt() {
        return tr_amt;
    }

    public void setTr_amt(String tr_amt) {
        this.tr_amt = tr_amt;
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

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getPay_card_no() {
        return pay_card_no;
    }

    public void setPay_card_no(String pay_card_no) {
        this.pay_card_no = pay_card_no;
    }
}
