/*
 * Holds the inputs of a payment request as seven string properties on top of BaseReq. Each
 * property has a plain getter and setter named after its field. Nothing is validated or converted,
 * and any field that is never set stays null.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.net.BaseReq;

public class SlPayReq extends BaseReq {
    private String login_name;
    /**
     * The amount and both fee fields are stored as text, so nothing here parses, rounds or
     * range-checks them; whatever string the caller sets is returned unchanged and must already be
     * in the form the server expects.
     */
    private String tr_amt;
    private String order_type;
    private String tr_type;
    private String pay_channel;
    private String cost_fee;
    private String mail_fee;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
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

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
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
}
