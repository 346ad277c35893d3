/*
 * Request body that AccountManagePresent sends through upImage. It pairs the login name and
 * session id with the image and its suffix.
 */
package com.velroria.tcsmk.base.user.bean;

public class HeadImgReq {

    private String login_name;
    private String ses_id;
    /**
     * Stored exactly as given; no encoding, format or size check happens here.
     */
    private String img;
    private String suffix;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
