/*
 * Request holding a card number and card type, both set only through the constructor and never
 * changed afterwards.
 */
package com.velroria.tcsmk.base.home.bean;

public class A010Req {
    private String card_no;// 绑定的用户卡号信息
    private String type;// 绑定卡类型

    public A010Req(String card_no, String type) {
        this.card_no = card_no;
        this.type = type;
    }
}
