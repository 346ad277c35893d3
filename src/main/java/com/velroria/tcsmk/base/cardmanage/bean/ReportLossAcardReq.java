/*
 * Four string fields, each set through a setter: login name, name, certificate number and img.
 * Nothing is checked here, so presence and format are left to whoever fills it.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * Report-loss body by name and certificate, with a face photo.
 */
public class ReportLossAcardReq {

    private String login_name;
    private String name;
    private String cert_no;
    /**
     * Photo carried as a String; its encoding is up to the caller.
     */
    private String img;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
