/*
 * Mutable request holder with one getter and one setter per field. Every field starts as null and
 * nothing here checks values, so callers must set whatever the receiving call needs.
 */
package com.velroria.tcsmk.base.user.bean;

public class AC07Req {

	private String login_name;
	private String ses_id;
	private String img;
	private String suffix;
	/**
	 * The first four fields match HeadImgReq's; apply_id and photo_type are the two extra values
	 * this request carries.
	 */
	private String apply_id;
	private String photo_type;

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

	public String getApply_id() {
		return apply_id;
	}

	public void setApply_id(String apply_id) {
		this.apply_id = apply_id;
	}

	public String getPhoto_type() {
		return photo_type;
	}

	public void setPhoto_type(String photo_type) {
		this.photo_type = photo_type;
	}
}
