/*
 * Holds a request's string values, the same set as AC06Req except that there is no card_type,
 * behind getters and setters that only store and return them.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class AC15REq {

    private String login_name;
    private String ses_id;
    private String apply_type;
    /**
     * is_special is text, passed through as set with no parsing or checks.
     */
    private String is_special;
    private String send_type;
    /**
     * reside_address and address are independent; setting one leaves the other as it was,
     * including null.
     */
    private String reside_address;
    private String address;
    private String reside_type;

    /**
     * Accessors for reside_type come before the others here; member order has no effect on
     * behavior.
     */
    public String getReside_type() {
        return reside_type;
    }

    public void setReside_type(String reside_type) {
        this.reside_type = reside_type;
    }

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

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getReside_address() {
        return reside_address;
    }

    public void setReside_address(String reside_address) {
        this.reside_address = reside_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
