/*
 * Collects phone, ID number and SMS code to open a digital yuan wallet in two requests through
 * DigitalMoneyOpenPresent. Tapping the code button checks the phone and sends DY01; getDy01Suc
 * keeps the orderId, walletToken and verifyInfo from its response and starts a 60-second countdown
 * on that button. The submit button checks all three inputs and sends DY02 carrying those three
 * kept values, so DY01 has to succeed first or they are sent as null. getDy02Suc stops the
 * countdown and, on result "0", opens the result screen and closes this one.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.DAY01Resp;
import com.velroria.tcsmk.base.cardmanage.bean.DY01Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY02Req;
import com.velroria.tcsmk.base.cardmanage.model.DigitalMoneyOpenPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.CountDownTimerUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

/**
 * @Description   数字人民币开通
 */
public class DigitalMoneyOpenActivity extends XActivity<DigitalMoneyOpenPresent> {

    @BindView(R.id.et_phone)
    EditText et_phone;        //手机号码
    @BindView(R.id.et_certno)
    EditText et_certno;       //身份证号码
    @BindView(R.id.et_code)
    EditText et_code;         //验证码
    @BindView(R.id.tv_code)
    TextView tv_code;         //获取验证码

    /**
     * Created in initData with 60000 ms total and 1000 ms ticks on tv_code; started only after a
     * code has been sent.
     */
    CountDownTimerUtils count;

    /**
     * Set by getDy01Suc and echoed back in the DY02 request; null until a DY01 response arrives.
     */
    String orderId,walletToken,verifyInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        count=new CountDownTimerUtils(tv_code, 60000,1000,this,false);
    }

    @OnClick({R.id.tv_code,R.id.but_send})
    public void onClicks(View view){
        // Inputs are trimmed before every check, so leading or trailing spaces never count toward
        // the length rules.
        int viewId = view.getId();
        String phone=et_phone.getText().toString().trim();
        String certno=et_certno.getText().toString().trim();
        String code=et_code.getText().toString().trim();
        Userbean userbean= SharePerfUtils.getUserBean(this);
        if (viewId == R.id.tv_code) {
            SharePerfUtils.getUserInforBean(this);
            if (TextUtils.isEmpty(phone)){
                 showToast("请输入手机号");
                 return;
            }
            // The length must be exactly 11 after trimming; a 10-digit entry stops here with a
            // toast and no request is sent.
            if (phone.length()!=11){
                 showToast("请输入正确手机号");
                 return;
            }
            DY01Req dy01Req=new DY01Req();
            dy01Req.setLogin_name(userbean.getLogin_name());
            dy01Req.setSes_id(userbean.getSes_id());
            dy01Req.setMobile(phone);
            getP().getDY01(dy01Req);
        }else if (viewId == R.id.but_send){

            // Checks run in the order ID number, phone, code, so only the first missing or
            // wrong-length field is reported.
            if (TextUtils.isEmpty(certno)){
                showToast("请输入身份证号");
                return;
            }

            if (TextUtils.isEmpty(phone)){
                showToast("请输入手机号");
                return;
            }
            if (phone.length()!=11){
                showToast("请输入正确手机号");
                return;
            }
            if (TextUtils.isEmpty(code)){
                showToast("请输入验证码");
                return;
            }
            // The code must be exactly 6 characters; e.g. a 4-character entry is rejected before
            // any request.
            if (code.length()!=6){
                showToast("请输入正确验证码");
                return;
            }

            DY02Req dy02Req=new DY02Req();
            dy02Req.setLogin_name(userbean.getLogin_name());
            dy02Req.setSes_id(userbean.getSes_id());
            dy02Req.setMobile(phone);
            dy02Req.setCert_no(certno);
            dy02Req.setAuth_code(code);
            dy02Req.setOrderId(orderId);
            dy02Req.setVerifyInfo(verifyInfo);
            dy02Req.setWalletToken(walletToken);
            getP().getDY02(dy02Req);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_digital_money_open;
    }

    @Override
    public DigitalMoneyOpenPresent newP() {
        return new DigitalMoneyOpenPresent();
    }

    /**
     * Receives the DY01 response; the countdown starts only here, so a failed send leaves the code
     * button usable.
     */
    public void getDy01Suc(DAY01Resp day01Resp){
        orderId=day01Resp.getData().getOrderId();
        walletToken=day01Resp.getData().getWalletToken();
        verifyInfo=day01Resp.getData().getVerifyInfo();
        count.start();
        showToast(day01Resp.msg);
    }

    public void getDy02Suc(BaseResp baseResp){
        // The countdown is stopped on every DY02 answer, so the code button becomes usable again
        // even when opening fails.
        count.cancel();
        // Any result other than "0" keeps the user on this screen with the server's message.
        if (baseResp.result.equals("0")){
            DigitalMoneyOpenResultActivity.startAction(DigitalMoneyOpenActivity.this,baseResp.result,baseResp.msg);
            finish();
        }else {
            showToast(baseResp.msg);
        }
    }

}
