package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * Body of the supplementary deduction query and order (A010, A011): the user and the card.
 */
public class AC10Req {
    private String login_name;
    private String card_no;

    /**
     * No setters: both values are fixed at construction.
     */
    public AC10Req(String login_name, String card_no) {
        this.login_name = login_name;
        this.card_no = card_no;
    }
}
