/*
 * Request body holding the user's login name, the card number and type, and the page to fetch. All
 * five fields are strings, so the numeric paging values travel as text.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * Paged query of a card's deal records.
 */
public class CardDealRecoderReq {

    private String login_name;
    private String card_no;
    private String card_type;
    /**
     * CardDealRecoderActivity fills page_no with its page counter, starting at 1, and page_size
     * with "10".
     */
    private String page_no;
    private String page_size;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
