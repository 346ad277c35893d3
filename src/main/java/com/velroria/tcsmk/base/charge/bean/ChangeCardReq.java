/*
 * Request carrying card fields (card_id, card_no, card_remark, type) together with login_name and
 * ses_id. Each is a String with plain accessors and no validation.
 */
package com.velroria.tcsmk.base.charge.bean;

public class ChangeCardReq {
    /**
     * All six fields start null and stay null until set, and nothing here checks or converts them,
     * so any formatting is up to the caller.
     */
    private String card_id,card_no,login_name,ses_id,type,card_remark;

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

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_remark() {
        return card_remark;
    }

    public void setCard_remark(String card_remark) {
        this.card_remark = card_remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
