/*
 * Request body that LoginPresent.login passes to pwdLogin, carrying the login number, password and
 * auth code. All three stay null until set.
 */
package com.velroria.tcsmk.base.user.bean;

public class LoginReq {

    private String login_no;
    /**
     * Held as a plain String.
     */
    private String pwd;
    private String auth_code;

    public String getLogin_no() {
        return login_no;
    }

    public void setLogin_no(String login_no) {
        this.login_no = login_no;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
