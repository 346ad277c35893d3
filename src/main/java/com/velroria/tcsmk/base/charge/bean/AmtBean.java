/*
 * Holds one amount choice: an amount string, its display text and an int select flag, each read
 * and written through plain accessors with no checks.
 */
package com.velroria.tcsmk.base.charge.bean;

public class AmtBean {
    String amt;
    String amt_text;
    /**
     * Defaults to 0 until set, and nothing in this class gives any value a meaning.
     */
    int select;

    public String getAmt_text() {
        return amt_text;
    }

    public void setAmt_text(String amt_text) {
        this.amt_text = amt_text;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
