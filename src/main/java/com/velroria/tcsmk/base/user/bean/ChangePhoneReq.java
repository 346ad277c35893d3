/*
 * Plain mutable holder for the change-phone request. Each getter returns what its setter stored,
 * and returns null until that setter is called.
 */
package com.velroria.tcsmk.base.user.bean;

/**
 * New mobile number with its SMS code.
 */
public class ChangePhoneReq {

    private String mobile;
    private String auth_code;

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
}
