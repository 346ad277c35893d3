/*
 * A mutable holder of two strings, each with a getter and a setter; nothing is checked, so either
 * one stays null until it is set.
 */
package com.velroria.tcsmk.widget.ordertype;

/**
 * An order filter: its label and type code.
 */
public class OrderTypeBean {

    private String order_type;
    private String type;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
