/*
 * Three string fields, each set by a setter; unlike ReportLossAcardReq, it names the card directly
 * instead of the holder's name and certificate.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * Report-loss body by card number, with a face photo.
 */
public class ReportLossCardReq {

    private String login_name;
    private String card_no;
    /**
     * Photo carried as text.
     */
    private String img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
