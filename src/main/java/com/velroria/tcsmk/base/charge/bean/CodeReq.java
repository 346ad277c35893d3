/*
 * Request carrying login_name, ses_id, a card number and a card subtype, all as Strings with plain
 * accessors. Nothing here validates or formats them, and unset fields stay null.
 */
package com.velroria.tcsmk.base.charge.bean;

public class CodeReq {

    private String login_name,ses_id, card_no, cardsubtype;

    public String getCardsubtype() {
        return cardsubtype;
    }

    public void setCardsubtype(String cardsubtype) {
        this.cardsubtype = cardsubtype;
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

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
}
