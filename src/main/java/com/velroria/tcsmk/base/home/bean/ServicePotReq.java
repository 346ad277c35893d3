/*
 * Request for one page of service points around a position given by latitude and longitude, with
 * all four values sent as strings.
 */
package com.velroria.tcsmk.base.home.bean;

/**
 * Paged service point query around a location.
 */
public class ServicePotReq {

    /**
     * Coordinates are set as text; for example, String.valueOf(30.25) gives "30.25".
     */
    private String latitude;
    private String longitude;
    private String page_no;
    private String page_size;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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
