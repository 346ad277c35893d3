/*
 * Answer of the order list, nested three deep: data holds orderList, and each OrderListBean pairs
 * a month label with that month's DataBean orders. The grouping by month comes from the server.
 * StickyItem can hold either a month title as a header row or one of these DataBean orders as an
 * order row, and isHeadSticky tells the two apart by a non-null title.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * Digital RMB orders grouped by month.
 */
public class DY09Resp extends BaseResp {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {
            /**
             * Label of the group, passed along exactly as the server sends it; nothing here parses
             * it as a date.
             */
            private String month;
            /**
             * Orders of this month, in server order; a StickyItem wraps one of these for each
             * order row.
             */
            private List<DataBean> data;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String order_id;
                private String order_note;
                private String order_time;
                /**
                 * Amount as an unparsed String.
                 */
                private String tr_amt;
                /**
                 * String flag that this class stores without interpreting it.
                 */
                private String is_refund;

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getOrder_note() {
                    return order_note;
                }

                public void setOrder_note(String order_note) {
                    this.order_note = order_note;
                }

                public String getOrder_time() {
                    return order_time;
                }

                public void setOrder_time(String order_time) {
                    this.order_time = order_time;
                }

                public String getTr_amt() {
                    return tr_amt;
                }

                public void setTr_amt(String tr_amt) {
                    this.tr_amt = tr_amt;
                }

                public String getIs_refund() {
                    return is_refund;
                }

                public void setIs_refund(String is_refund) {
                    this.is_refund = is_refund;
                }
            }
        }
    }
}
