package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * A row of the digital RMB order list: a month header or one order.
 */
public class StickyItem {

    private String headTitle;
    private DY09Resp.DataBeanX.OrderListBean.DataBean newInfo;

    public StickyItem(String headTitle) {
        this.headTitle = headTitle;
    }

    public StickyItem(DY09Resp.DataBeanX.OrderListBean.DataBean newInfo) {
        this.newInfo = newInfo;
    }

    /**
     * Only rows built with a title are headers. Passing a null title to the String constructor
     * gives a row that is neither a header nor an order.
     */
    public boolean isHeadSticky() {
        return headTitle != null;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public DY09Resp.DataBeanX.OrderListBean.DataBean getNewInfo() {
        return newInfo;
    }
}
