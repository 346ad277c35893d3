/*
 * Response listing the user's unpaid orders, extending BaseResp with a data object. Each entry
 * carries only its order id.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * The user's unpaid orders.
 */
public class NoPayOrderResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The only field; CodeChargeActivity reads the first entry's id and hands it to
             * OrderPayActivity.
             */
            private String order_id;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
        }
    }
}
