/*
 * Holds login_name, ses_id, month and order_state as strings for a request, with accessors that
 * store values as given.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class DY09Req {

    private String login_name;
    private String ses_id;
    /**
     * month is text with no format check, so any pattern the receiver expects must be built by the
     * caller.
     */
    private String month;
    private String order_state;

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
