/*
 * Request for a list of orders. It carries the session login_name and ses_id, filters for pay
 * channel, card number, order type, transaction type and order state, and page_size and page_no
 * for paging. Each field is a String with plain accessors.
 */
package com.velroria.tcsmk.base.charge.bean;

public class OrderReq {


    /**
     * page_size and page_no are text rather than ints, so no range check happens here. A caller
     * must set them to numeric strings, and filters left unset stay null.
     */
    private String login_name,ses_id, pay_channel, card_no, order_type,tr_type,order_state,page_size,page_no;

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

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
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

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }
}
