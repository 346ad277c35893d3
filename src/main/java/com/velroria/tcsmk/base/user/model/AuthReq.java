/*
 * Mutable holder for an identity request: the account's login name, the person's name, a
 * certificate number with its type, and a face photo. The image sits inside the body as a single
 * string, so the request size grows with the photo.
 */
package com.velroria.tcsmk.base.user.model;

/**
 * Identity body (U014, ST02, ST03, ST08); img is the Base64 face photo.
 */
public class AuthReq {

    private String login_name;
    private String name;
    private String cert_no;
    private String cert_type;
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

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
