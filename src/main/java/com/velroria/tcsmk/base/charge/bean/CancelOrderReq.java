/*
 * Request body to refund an order, naming the login, the order id and the pay password cipher. It
 * has only plain accessors.
 */
package com.velroria.tcsmk.base.charge.bean;

/**
 * Refund of an order, confirmed by the pay password cipher.
 */
public class CancelOrderReq {

    private String login_name;
    private String order_id;
    private String pay_pwd;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }
}
