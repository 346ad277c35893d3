package com.velroria.tcsmk.base.home.bean;

/**
 * A home menu entry. img_url holds the drawable resource id as text; vilidate is the check made
 * before the entry opens ("1", "2", "3").
 */
public class HomeBean {

    private String func_code;
    private String func_name;
    private String img_url;
    private String vilidate;

    public String getFunc_code() {
        return func_code;
    }

    public void setFunc_code(String func_code) {
        this.func_code = func_code;
    }

    public String getFunc_name() {
        return func_name;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * Takes an int resource id and stores its decimal text, so id 42 reads back as "42". Parse it
     * with Integer.parseInt before using it as a drawable.
     */
    public void setImg_url(int img_url) {
        this.img_url = String.valueOf(img_url);
    }

    public String getVilidate() {
        return vilidate;
    }

    public void setVilidate(String vilidate) {
        this.vilidate = vilidate;
    }
}
