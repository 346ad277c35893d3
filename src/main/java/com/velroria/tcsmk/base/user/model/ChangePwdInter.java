/*
 * Callbacks that ChangePwdPresent reports to: change success, SMS-code success, and a failure
 * shared by both requests.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.BaseResp;

public interface ChangePwdInter {
    void changeSCuess(BaseResp resp);

    void getSmsCodeScuess(BaseResp resp);

    void changeFailure(String msg);
}
