/*
 * Request carrying a single pos_id string, which BuDengPresent.getBanner fills before calling the
 * banner API.
 */
package com.velroria.tcsmk.base.charge.bean;

public class BannerReq {

    String pos_id;
    public String getPos_id() {
        return pos_id;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }
}
