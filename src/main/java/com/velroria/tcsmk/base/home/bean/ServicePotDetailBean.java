/*
 * Describes one service point: its name, type, address, phone, icon address and position as
 * latitude and longitude, all strings. It implements Serializable and has only String fields, so a
 * whole instance can go in a Bundle or an Intent extra. ServicePotResp uses it for both of its
 * lists.
 */
package com.velroria.tcsmk.base.home.bean;

import java.io.Serializable;

/**
 * One service point.
 */
public class ServicePotDetailBean implements Serializable {

    private String brch_name;
    private String brch_type;
    private String address;
    private String phone;
    private String icon_url;
    /**
     * The coordinates are text; map or distance code needs Double.parseDouble, which throws
     * NumberFormatException on a non-numeric value.
     */
    private String latitude;
    private String longitude;

    public String getBrch_name() {
        return brch_name;
    }

    public void setBrch_name(String brch_name) {
        this.brch_name = brch_name;
    }

    public String getBrch_type() {
        return brch_type;
    }

    public void setBrch_type(String brch_type) {
        this.brch_type = brch_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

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
}
