/*
 * Request body of five string fields, each set through its own setter, and any field left unset
 * stays null. There is no constructor taking values, so callers fill each field before sending,
 * and the class checks neither format nor presence.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * Digital RMB wallet request.
 */
public class DY01Req {

    private String login_name;
    private String ses_id;
    private String mobile;
    private String category;
    private String merid;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMerid() {
        return merid;
    }

    public void setMerid(String merid) {
        this.merid = merid;
    }
}
