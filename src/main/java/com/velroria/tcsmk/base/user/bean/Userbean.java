/*
 * Identity holder for the login name and session id; AccountCancelPresent sends it as the
 * accountCancel body.
 */
package com.velroria.tcsmk.base.user.bean;

public class Userbean {
    String login_name;
    String ses_id;
    /**
     * Starts as an empty string, unlike the other two fields, which stay null until set.
     */
    private String card_type="";

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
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
}
