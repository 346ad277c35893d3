/*
 * Holds the mobile number and a two-digit sms_type code as strings. SmsActivity's send link asks
 * for type "01".
 */
package com.velroria.tcsmk.base.user.bean;

/**
 * SMS code request: mobile and sms_type ("02", "03", "04", ...).
 */
public class SmsReq {

    private String mobile;
    private String sms_type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSms_type() {
        return sms_type;
    }

    public void setSms_type(String sms_type) {
        this.sms_type = sms_type;
    }
}
