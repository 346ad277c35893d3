/*
 * Holds login_name, ses_id and card_no as strings for a request, exposed through getters and
 * setters that store values unchanged.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class BlindCardReq {

    private String login_name;
    private String ses_id;
    /**
     * card_no is kept as text, so leading zeros survive.
     */
    private String card_no;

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
}
