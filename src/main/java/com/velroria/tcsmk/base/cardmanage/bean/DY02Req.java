/*
 * Holds a request's string values, from login_name and ses_id through mobile, cert_no and
 * auth_code to orderId, walletToken and verifyInfo, behind plain getters and setters with no
 * checks.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class DY02Req {

    private String login_name;
    private String ses_id;
    private String mobile;
    /**
     * mobile and cert_no are stored as text, so leading zeros are kept.
     */
    private String cert_no;
    private String auth_code;
    /**
     * orderId, walletToken and verifyInfo are camelCase while the other fields are snake_case;
     * their names match DAY01Resp.DataDTO, and accessor names follow each field's spelling, so
     * renaming a field also renames its getter and setter.
     */
    private String orderId;
    private String walletToken;
    private String verifyInfo;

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

    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public String getWalletToken() {
        return walletToken;
    }

    public void setWalletToken(String walletToken) {
        this.walletToken = walletToken;
    }
}
