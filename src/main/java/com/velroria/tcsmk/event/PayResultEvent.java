/*
 * Plain holder for a payment outcome: the order id, an int result, a reason text in reson, and a
 * school flag. Unset fields read as null, 0 or false, so an unset result looks the same as a
 * result of 0.
 */
package com.velroria.tcsmk.event;

public class PayResultEvent {
    private String order_id;
    private int result;
    private String reson;
    private boolean school;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getReson() {
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }

    public boolean isSchool() {
        return school;
    }

    public void setSchool(boolean school) {
        this.school = school;
    }
}
