/*
 * Wraps the application's two string fields in a nested DataBean under data, beside the result
 * code and msg inherited from BaseModel.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Answer of a card application: its apply_id and apply_type.
 */
public class AC05Resp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder: each getter returns the last value set, or null if nothing was set.
     */
    public static class DataBean {
        private String apply_id;
        private String apply_type;

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getApply_type() {
            return apply_type;
        }

        public void setApply_type(String apply_type) {
            this.apply_type = apply_type;
        }
    }
}
