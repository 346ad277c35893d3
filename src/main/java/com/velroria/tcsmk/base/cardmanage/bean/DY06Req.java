/*
 * Holds login_name, ses_id and agreement_no for a request; agreement_no matches the field of that
 * name in DY07Resp.DataBean.ListBean, and values pass through the setters unchecked.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class DY06Req {

    private String login_name;
    private String ses_id;
    private String agreement_no;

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

    public String getAgreement_no() {
        return agreement_no;
    }

    public void setAgreement_no(String agreement_no) {
        this.agreement_no = agreement_no;
    }
}
