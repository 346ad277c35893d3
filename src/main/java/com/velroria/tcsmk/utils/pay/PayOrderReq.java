/*
 * Request holder for the pay-order call. PayUtils.payOrder fills it from the order, the signed-in
 * user and, for wallet payments, the keypad password and card number, then hands it to the API. It
 * sets every field except ses_id.
 */
package com.velroria.tcsmk.utils.pay;

public class PayOrderReq {

    private String login_name;
    private String ses_id;
    private String order_id;
    private String pay_channel;
    private String pay_card_no;
    /**
     * Holds the keypad password for wallet payments. Alipay and WeChat orders carry the empty
     * string that PayUtils starts with.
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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getPay_card_no() {
        return pay_card_no;
    }

    public void setPay_card_no(String pay_card_no) {
        this.pay_card_no = pay_card_no;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }
}
