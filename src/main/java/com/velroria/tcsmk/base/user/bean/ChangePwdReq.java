/*
 * Mutable holder for a password change or reset request, carrying fields for both the login and
 * the pay password in one type. Every field starts null and only its setter fills it, so a caller
 * sets just the fields its case needs, and the unused ones stay null.
 */
package com.velroria.tcsmk.base.user.bean;

/**
 * Change or reset of the login (pwd_type "0") or pay (pwd_type "1") password.
 */
public class ChangePwdReq {

    private String login_name;
    private String mobile;
    private String auth_code;
    /**
     * pwd_type is a String, so compare it with equals against "0" or "1", never with ==.
     */
    private String pwd_type;
    private String pwd;
    private String new_pwd;
    private String pay_pwd;
    private String new_pay_pwd;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getPwd_type() {
        return pwd_type;
    }

    public void setPwd_type(String pwd_type) {
        this.pwd_type = pwd_type;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNew_pwd() {
        return new_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public String getNew_pay_pwd() {
        return new_pay_pwd;
    }

    public void setNew_pay_pwd(String new_pay_pwd) {
        this.new_pay_pwd = new_pay_pwd;
    }
}
