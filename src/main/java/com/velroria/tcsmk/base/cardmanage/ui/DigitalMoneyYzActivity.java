/*
 * Confirms an action on one linked digital yuan entry with an SMS code, using the list item handed
 * over by startAction. initData reads that item, asks the presenter for DY04, whose response fills
 * tv_phone through getDy04Suc, and prepares a 30-second countdown. The code button sends DY01 with
 * the shown number plus the item's category and merid, and getDy01Suc then starts the countdown.
 * Confirm sends DY05 with the code and the item's category, deviceinfo and merid, and getDy05Suc
 * closes the screen.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.DAY01Resp;
import com.velroria.tcsmk.base.cardmanage.bean.DY01Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY05Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY07Resp;
import com.velroria.tcsmk.base.cardmanage.model.DigitalMoneyYzPresent;
import com.velroria.tcsmk.base.home.bean.DY04Resp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.CountDownTimerUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

public class DigitalMoneyYzActivity extends XActivity<DigitalMoneyYzPresent> {


    @BindView(R.id.comfir)
    Button comfir;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code_left)
    TextView tvCodeLeft;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    CountDownTimerUtils count;

    /**
     * The list entry read from the launching intent; both requests read it, so the screen must be
     * started through startAction.
     */
    DY07Resp.DataBean.ListBean resp;

    public static void startAction(Context context, DY07Resp.DataBean.ListBean resp) {
        Intent intent = new Intent(context, DigitalMoneyYzActivity.class);
        // The item goes in as a Serializable extra under "resp", the key initData reads.
        intent.putExtra("resp", resp);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        resp= (DY07Resp.DataBean.ListBean) getIntent().getSerializableExtra("resp");
        getP().getDy04();
        // 30000 ms total with 1000 ms ticks on tvCode, half the 60-second window used on the open
        // screen.
        count=new CountDownTimerUtils(tvCode, 30000,1000,this,false);
    }


    @OnClick({R.id.tv_code,R.id.comfir})
    public void onClicks(View view){
        Userbean userbean= SharePerfUtils.getUserBean(this);
        String code=etCode.getText().toString().trim();
        int viewId = view.getId();
        if (viewId == R.id.tv_code) {
            //获取验证码
            DY01Req dy01Req=new DY01Req();
            dy01Req.setLogin_name(userbean.getLogin_name());
            dy01Req.setSes_id(userbean.getSes_id());
            // The number is read from tv_phone, so it holds DY04's value once that has arrived, or
            // the layout's text before then.
            dy01Req.setMobile(tv_phone.getText().toString().trim());
            dy01Req.setCategory(resp.getCategory());
            dy01Req.setMerid(resp.getMerid());
            getP().getDY01(dy01Req);
        } else if (viewId == R.id.comfir) {
            // Only emptiness is checked here; no length rule applies.
            if (TextUtils.isEmpty(code)){
                showToast("请输入验证码");
                return;
            }
            //提交信息
            DY05Req dy05Req=new DY05Req();
            dy05Req.setLogin_name(userbean.getLogin_name());
            dy05Req.setSes_id(userbean.getSes_id());
            dy05Req.setAuth_code(code);
            dy05Req.setCategory(resp.getCategory());
            dy05Req.setDeviceinfo(resp.getDeviceinfo());
            dy05Req.setMerid(resp.getMerid());
            getP().getDy05(dy05Req);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_digital_money_yz;
    }

    @Override
    public DigitalMoneyYzPresent newP() {
        return new DigitalMoneyYzPresent();
    }

    public void getDy05Suc(){
       finish();
    }

    /**
     * The response is not read; a successful send only starts the countdown.
     */
    public void getDy01Suc(DAY01Resp resp){
        count.start();
    }

    public void getDy04Suc(DY04Resp resp){
        // Puts DY04's bank_card value into tv_phone, which the code button later sends as the
        // mobile number.
        tv_phone.setText(resp.getData().getBank_card());
    }

}
