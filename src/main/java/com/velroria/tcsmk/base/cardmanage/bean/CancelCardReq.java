/*
 * Holds login_name, ses_id, cancel_type and pay_pwd for a request, with getters and setters that
 * neither check nor alter the values.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class CancelCardReq {

    private String login_name;
    private String ses_id;
    private String cancel_type;
    /**
     * pay_pwd is held as a plain String and returned as stored; nothing here masks or clears it.
     */
    private String pay_pwd;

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

    public String getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(String cancel_type) {
        this.cancel_type = cancel_type;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }
}
