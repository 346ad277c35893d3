/*
 * Carries a request's string values, the four of AC05Req plus send_type, is_special,
 * reside_address, address and reside_type, through getters and setters that store and return
 * exactly what they are given. No field has a default or any validation, so an unset value reads
 * back as null.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class AC06Req {

    private String login_name;
    private String ses_id;
    private String card_type;
    private String apply_type;
    private String send_type;
    /**
     * is_special is a String, not a boolean, so whatever text a caller sets is passed on
     * unchanged; no parsing happens here.
     */
    private String is_special;
    /**
     * reside_address and address are two separate fields; neither setter touches the other.
     */
    private String reside_address;
    private String address;
    private String reside_type;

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

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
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

    public String getReside_type() {
        return reside_type;
    }

    public void setReside_type(String reside_type) {
        this.reside_type = reside_type;
    }
}
