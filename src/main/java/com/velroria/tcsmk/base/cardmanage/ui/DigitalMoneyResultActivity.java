/*
 * Shows the outcome of unbinding the wallet, using only the result code and message passed through
 * startAction. Result "0" shows the success icon and text and a button that returns to
 * MainActivity; any other non-empty result shows the failure icon, the passed message and a button
 * that just closes this screen. No presenter is used and no request is made here.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * @Description   数字人民币解绑状态
 */
public class DigitalMoneyResultActivity extends XActivity {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.but_send)
    Button butSend;
    @BindView(R.id.but_sb_send)
    Button butSbSend;
    /**
     * Filled from the intent in initData and not read later.
     */
    private  String resultStr,msg;


    /**
     * 启动
     *
     */
    public static void startAction(Context context, String resultStr, String msg) {
        Intent intent = new Intent(context, DigitalMoneyResultActivity.class);
        intent.putExtra("resultStr", resultStr);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        resultStr=getIntent().getStringExtra("resultStr");
        msg=getIntent().getStringExtra("msg");
        // A null or empty result skips both branches, leaving the views as the layout declares
        // them.
        if (!TextUtils.isEmpty(resultStr)) {
            if (resultStr.equals("0")) {
                tvContent.setText("解绑成功");
                Glide.with(this).load(R.mipmap.icon_cg).into(imgLogo);
                tvDesc.setText("您的数字人民币账户已经解绑成功");
                butSbSend.setVisibility(View.GONE);
                butSend.setVisibility(View.VISIBLE);
            } else {
                tvContent.setText("解绑失败");
                Glide.with(this).load(R.mipmap.sl_sb).into(imgLogo);
                // On failure the description is the caller's message, not fixed text.
                tvDesc.setText(msg);
                butSbSend.setVisibility(View.VISIBLE);
                butSend.setVisibility(View.GONE);
            }
        }
    }



    @OnClick({R.id.but_sb_send,R.id.but_send})
    public void onClicks(View view){
        int viewId = view.getId();
        if (viewId == R.id.but_sb_send) {
            finish();
        } else if (viewId == R.id.but_send) {
            // finishToActivity with false closes every activity above MainActivity in the back
            // stack but keeps MainActivity itself, so the user lands on the main screen.
            ActivityUtils.finishToActivity(MainActivity.class, false);
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_digital_money_result;
    }

    @Override
    public Object newP() {
        return null;
    }

}
