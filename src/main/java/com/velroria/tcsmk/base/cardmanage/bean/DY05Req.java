/*
 * Holds six string values for a request, login_name, ses_id, auth_code, category, merid and
 * deviceinfo, with accessors that store and return them unchanged.
 */
package com.velroria.tcsmk.base.cardmanage.bean;

public class DY05Req {

    private String login_name;
    private String ses_id;
    /**
     * auth_code is plain text with no length or format check.
     */
    private String auth_code;
    /**
     * category, merid and deviceinfo use the same names as fields of DY07Resp.DataBean.ListBean;
     * nothing here checks their values.
     */
    private String category;
    private String merid;
    private String deviceinfo;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getSes_id() {
        return ses_id;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMerid() {
        return merid;
    }

    public void setMerid(String merid) {
        this.merid = merid;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }
}
