/*
 * Models a response on the BaseResp superclass with a trcode and a nested DataBean that wraps a
 * list of ListBean entries, each holding eight strings from agreement_no to trantime. All three
 * classes are Serializable without a declared serialVersionUID, so changing a field changes the
 * identifier Java computes.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.io.Serializable;
import java.util.List;

public class DY07Resp extends BaseResp implements Serializable{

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

    public static class DataBean implements Serializable{
        /**
         * getList returns this reference directly, so changes through it alter the bean; it is
         * null until set. For the response to serialize, the list object itself must be
         * serializable, as must every ListBean in it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static and Serializable, so it can be built on its own and written out with the outer
         * response.
         */
        public static class ListBean implements Serializable{

            private String agreement_no;
            private String name;
            /**
             * bind_state is free text; no set of states is enforced.
             */
            private String bind_state;
            private String merid;
            private String category;
            private String deviceinfo;
            private String icon_url;
            /**
             * trantime is a String, so no date parsing happens here.
             */
            private String trantime;

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getTrantime() {
                return trantime;
            }

            public void setTrantime(String trantime) {
                this.trantime = trantime;
            }

            public String getAgreement_no() {
                return agreement_no;
            }

            public void setAgreement_no(String agreement_no) {
                this.agreement_no = agreement_no;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBind_state() {
                return bind_state;
            }

            public void setBind_state(String bind_state) {
                this.bind_state = bind_state;
            }

            public String getMerid() {
                return merid;
            }

            public void setMerid(String merid) {
                this.merid = merid;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getDeviceinfo() {
                return deviceinfo;
            }

            public void setDeviceinfo(String deviceinfo) {
                this.deviceinfo = deviceinfo;
            }
        }
    }
}
