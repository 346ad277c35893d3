/*
 * Request body with two plain string properties, a login name and a mobile number, each with a
 * getter and setter.
 */
package com.velroria.tcsmk.base.home.bean;

/**
 * Body carrying the user's login_name and mobile.
 */
public class HomeAdReq {

    /**
     * Both fields stay null until they are set.
     */
    private String login_name;
    private String mobile;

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
}
