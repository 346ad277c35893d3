/*
 * Request naming one order by order_id along with the session login_name and ses_id. Each is a
 * String with plain accessors and no checks.
 */
package com.velroria.tcsmk.base.charge.bean;

public class CloseOrderReq {

    private String login_name,ses_id,order_id;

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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
