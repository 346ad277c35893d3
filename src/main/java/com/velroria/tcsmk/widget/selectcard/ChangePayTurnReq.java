/*
 * Request body that PayTrunDialog sends to changePayTurn. That dialog fills card_id with a
 * comma-joined id list and login_name with the stored user's login name, and leaves ses_id unset.
 */
package com.velroria.tcsmk.widget.selectcard;

public class ChangePayTurnReq {

    private String login_name;
    private String card_id;
    private String ses_id;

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

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
