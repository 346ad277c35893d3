/*
 * Wraps one card_no string in a nested DataBean under data, beside the result code and msg
 * inherited from BaseModel; getData returns null until set.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * The card number found for the user.
 */
public class AC16Resp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String card_no;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }
    }
}
