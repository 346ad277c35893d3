/*
 * Mutable holder for the registration request, with all five fields null until set. SmsActivity
 * collects the first four values and passes them on to SetPayPwdActivity as intent extras, and the
 * pay password comes in after that step.
 */
package com.velroria.tcsmk.base.user.bean;

/**
 * Registration body: mobile, SMS code, nick name, login and pay passwords.
 */
public class RegisterReq {

    private String mobile;
    private String auth_code;
    private String nick_name;
    private String pwd;
    private String pay_pwd;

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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }
}
