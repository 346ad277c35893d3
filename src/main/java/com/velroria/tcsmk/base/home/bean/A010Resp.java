/*
 * Response shape with a trcode string and a nested data object holding a waiting count and amount.
 * Every field is null until its setter runs.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseModel;

public class A010Resp extends BaseModel {

    private String trcode;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public static class DataDTO {

        /**
         * The count and the amount arrive as strings, so any arithmetic or comparison needs the
         * caller to parse them first.
         */
        private String wait_num;
        private String wait_amt;

        public String getWait_num() {
            return wait_num;
        }

        public void setWait_num(String wait_num) {
            this.wait_num = wait_num;
        }

        public String getWait_amt() {
            return wait_amt;
        }

        public void setWait_amt(String wait_amt) {
            this.wait_amt = wait_amt;
        }
    }
}
