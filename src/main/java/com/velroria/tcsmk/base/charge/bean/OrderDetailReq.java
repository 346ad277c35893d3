/*
 * Request body naming the single order whose detail is wanted.
 */
package com.velroria.tcsmk.base.charge.bean;

/**
 * Order detail query.
 */
public class OrderDetailReq {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
