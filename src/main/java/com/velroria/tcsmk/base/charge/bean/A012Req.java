/*
 * Request body for a refund application, holding the login, session and card fields plus the
 * account number, bank name, holder name and mobile. It has only plain getters and setters with no
 * checks; every field is a String and stays null until set.
 */
package com.velroria.tcsmk.base.charge.bean;

/**
 * Refund application body.
 */
public class A012Req {

    /**
     * No field has a default, so whatever the caller does not set stays null in the request.
     */
    private String login_name;
    private String ses_id;
    private String card_no;
    private String account_no;
    private String bank_name;
    private String name;
    private String mobile;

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

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
