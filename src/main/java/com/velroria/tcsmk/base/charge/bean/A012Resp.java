/*
 * Extends BaseResp with one apply_id string, read and written through a plain getter and setter.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseResp;

public class A012Resp extends BaseResp {
    private String apply_id;
    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }
}
