/*
 * A mutable row of card values held as strings, plus an int flag, each with a getter and a setter
 * and no validation.
 */
package com.velroria.tcsmk.widget.selectcard;

/**
 * A card row of the select-card dialog; select 1 = chosen, 2 = not.
 */
public class Cardbean {

    private String card_no;
    private String card_type;
    private String bus_type;
    private String balance;
    private String text;
    /**
     * An int field starts at 0, which is neither 1 nor 2, so a new row is neither chosen nor
     * unchosen until setSelect is called.
     */
    private int select;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getBus_type() {
        return bus_type;
    }

    public void setBus_type(String bus_type) {
        this.bus_type = bus_type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
