/*
 * Gson fills this bean from the pay call's JSON answer: the BaseResp fields plus a nested data
 * object.
 */
package com.velroria.tcsmk.utils.pay;

import com.google.gson.annotations.SerializedName;
import com.velroria.tcsmk.base.BaseResp;

/**
 * Answer of the pay call: the Alipay order string, or the WeChat pay request fields.
 */
public class PayOrderResp extends BaseResp {

    /**
     * Left null when the answer has no data key, so callers must check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields match JSON keys by name, underscores included; a key missing from the answer leaves
     * its field null.
     */
    public static class DataBean {
        private String orderinfo;
        private String partner_id;
        private String prepay_id;
        private String nonce_str;
        private String timestamp;
        /**
         * package is a Java keyword, so the JSON key "package" lands in packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(String orderinfo) {
            this.orderinfo = orderinfo;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
