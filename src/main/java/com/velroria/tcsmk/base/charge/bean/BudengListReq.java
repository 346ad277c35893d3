/*
 * Request body for one page of BuDeng orders, holding the login name, page number and page size as
 * Strings. Unlike A013Req it has no session field.
 */
package com.velroria.tcsmk.base.charge.bean;

/**
 * Paged query of BuDeng orders.
 */
public class BudengListReq {

    private String login_name;
    private String page_no;
    private String page_size;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
