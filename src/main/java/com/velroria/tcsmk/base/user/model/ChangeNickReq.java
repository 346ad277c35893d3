/*
 * Request holder for a nickname change: the login name and session id plus the new nickname, each
 * null until set and passed on unchecked.
 */
package com.velroria.tcsmk.base.user.model;

public class ChangeNickReq {

	private String login_name;
	private String ses_id;
	private String nick_name;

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

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
}
