/*
 * Request body asking which pay ways apply to an order type for a login; CodeChargeActivity sends
 * order type "CHG".
 */
package com.velroria.tcsmk.base.charge.bean;

/**
 * Query of the pay ways for an order type.
 */
public class PayWayReq {

    private String login_name;
    private String order_type;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
