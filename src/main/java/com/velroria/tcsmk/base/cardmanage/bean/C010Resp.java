/*
 * Models a response on the BaseResp superclass with a trcode string and a nested DataBean whose
 * only value is service_time, all held as strings with plain accessors.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

public class C010Resp extends BaseResp {

    private DataBean data;
    private String trcode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public static class DataBean {

        /**
         * Kept as a String; no time parsing happens here.
         */
        private String service_time;

        public String getService_time() {
            return service_time;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }
    }
}
