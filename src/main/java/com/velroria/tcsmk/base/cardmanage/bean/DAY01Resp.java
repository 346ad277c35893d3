/*
 * Models a response on the BaseModel superclass with a trcode and a nested DataDTO holding
 * orderId, walletToken and verifyInfo as strings.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseModel;

public class DAY01Resp extends BaseModel {

    private DataDTO data;
    /**
     * trcode sits beside data, not inside it.
     */
    private String trcode;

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

    /**
     * Its three camelCase fields carry the same names as those in DY02Req, so a caller can copy
     * each value across one to one.
     */
    public static class DataDTO {

        private String orderId;
        private String walletToken;
        private String verifyInfo;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getWalletToken() {
            return walletToken;
        }

        public void setWalletToken(String walletToken) {
            this.walletToken = walletToken;
        }

        public String getVerifyInfo() {
            return verifyInfo;
        }

        public void setVerifyInfo(String verifyInfo) {
            this.verifyInfo = verifyInfo;
        }
    }
}
