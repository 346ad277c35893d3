/*
 * Request for one page of news, filtered by kind and by a start and end date, with every value,
 * numbers included, held as a string.
 */
package com.velroria.tcsmk.base.home.bean;

/**
 * Paged news query.
 */
public class NewsReq {

    private String kind_id;
    /**
     * The date strings are passed on as given; nothing here checks their format or that start_date
     * comes before end_date.
     */
    private String start_date;
    private String end_date;
    private String page_no;
    private String page_size;

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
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
