/*
 * Response carrying the bus-ride QR code content and the card balance as two Strings under data.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Bus-ride QR code and the card balance.
 */
public class CodeResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The code content as text, to be rendered into an image by the caller.
         */
        private String qr_code;
        private String balance;

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
