/*
 * Reply body for register and login, extending BaseResp with a data object. data stays null unless
 * it is set, so check getData() before reading login_name or ses_id from it.
 */
package com.velroria.tcsmk.base.user.bean;

import com.velroria.tcsmk.base.BaseResp;

/**
 * Answer of register and login: the session (login_name, ses_id) under data.
 */
public class RegisterResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String login_name;
        private String ses_id;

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
    }
}
