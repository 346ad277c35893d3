/*
 * Holds four string values for a request with plain accessors; its fields match AC05Req name for
 * name, and nothing here validates them, so unset fields read as null.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class ApplyCardReq {

    private String login_name;
    private String ses_id;
    private String card_type;
    private String apply_type;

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

    public String getCard_type() {
        return card_type;
    }

    /**
     * card_type is stored as given; no set of allowed values is enforced here.
     */
    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }
}
