/*
 * Request that BuDengChargePresent.queryorder sends to queryNoPayOrder: the session login_name and
 * ses_id plus order_type and tr_type filters. All are Strings with plain accessors and stay null
 * until set.
 */
package com.velroria.tcsmk.base.charge.bean;

public class NoPayOrderReq {

    private String login_name,ses_id, order_type, tr_type;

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
}
