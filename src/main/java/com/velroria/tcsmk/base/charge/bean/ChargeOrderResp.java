/*
 * Response from the chargeOrder call: BaseModel fields plus a nested DataBean that describes the
 * created order. BuDengChargePresent.chargeOrder hands it to the view unless result equals 130004,
 * in which case only its error message is shown. Both classes are declared Serializable.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseModel;

import java.io.Serializable;

public class ChargeOrderResp  extends BaseModel implements Serializable {

    /**
     * Null until setData is called, so callers of getData() must allow for a null order.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order summary with id, amount, time, transaction name, card number, payment name and
     * channel, all as text. Declared Serializable too, so a serialized response can carry data;
     * any field added here must also be serializable.
     */
    public static class DataBean implements Serializable{

        private String order_id, tr_amt, order_time, tr_name, card_no, pay_name, pay_channel;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTr_amt() {
            return tr_amt;
        }

        public void setTr_amt(String tr_amt) {
            this.tr_amt = tr_amt;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getTr_name() {
            return tr_name;
        }

        public void setTr_name(String tr_name) {
            this.tr_name = tr_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_channel() {
            return pay_channel;
        }

        public void setPay_channel(String pay_channel) {
            this.pay_channel = pay_channel;
        }
    }
}
