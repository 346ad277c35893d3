/*
 * Holds one payment option for display: a name, an int pay_img and an int select flag, each with
 * plain accessors. Both ints default to 0 until set.
 */
package com.velroria.tcsmk.base.charge.bean;

public class PayWayBean {
    String pay_name;
    int pay_img,select;

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public int getPay_img() {
        return pay_img;
    }

    public void setPay_img(int pay_img) {
        this.pay_img = pay_img;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
