/*
 * Plain holder for a person's name and certificate number. Both fields are null until their
 * setters run.
 */
package com.velroria.tcsmk.base.user.model;

/**
 * Name and certificate number to check.
 */
public class VerifyMessageReq {

    private String name;
    private String cert_no;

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
}
