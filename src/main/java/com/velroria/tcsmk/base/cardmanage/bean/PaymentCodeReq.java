/*
 * Request body with the login name, the card number and a position, each set through its own
 * setter.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * School pay code request.
 */
public class PaymentCodeReq {

    private String login_name;
    private String card_no;
    /**
     * Latitude and longitude are strings, so the caller chooses their number format before setting
     * them; an unset value stays null.
     */
    private String latitude;
    private String longitude;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
