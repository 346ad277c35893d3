/*
 * Response shape with a trcode string and a nested data object that splits a result into success
 * and fail counts and amounts. All four figures are strings, and each field stays null until set,
 * so readers must handle absent values.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseModel;

public class A011Resp extends BaseModel {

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
         * Each count has its own amount, and they come in pairs. Nothing here checks that the
         * success and fail figures agree with each other or with any total.
         */
        private String success_num;
        private String success_amt;
        private String fail_num;
        private String fail_amt;

        public String getSuccess_num() {
            return success_num;
        }

        public void setSuccess_num(String success_num) {
            this.success_num = success_num;
        }

        public String getSuccess_amt() {
            return success_amt;
        }

        public void setSuccess_amt(String success_amt) {
            this.success_amt = success_amt;
        }

        public String getFail_num() {
            return fail_num;
        }

        public void setFail_num(String fail_num) {
            this.fail_num = fail_num;
        }

        public String getFail_amt() {
            return fail_amt;
        }

        public void setFail_amt(String fail_amt) {
            this.fail_amt = fail_amt;
        }
    }
}
