/*
 * Shows the outcome of opening the wallet, driven only by the two strings startAction places in
 * the launching intent. Result "0" shows the success icon and text and a button that opens
 * DigitalMoneyActivity; any other non-empty result shows the failure icon, the passed message and
 * a button that just closes this screen. The activity has no presenter.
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
import com.velroria.tcsmk.module.base.XActivity;

/**
 * @Description  数字人民币开通结果状态
 */
public class DigitalMoneyOpenResultActivity extends XActivity {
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
     * Copied from the intent in initData and read nowhere else.
     */
    private  String resultStr,msg;


    /**
     * 启动
     *
     */
    public static void startAction(Context context,String result ,String msg) {
        Intent intent = new Intent(context, DigitalMoneyOpenResultActivity.class);
        intent.putExtra("resultStr", result);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        resultStr=getIntent().getStringExtra("resultStr");
        msg=getIntent().getStringExtra("msg");
        // For a null or empty result neither branch runs, so the icon, texts and button visibility
        // stay as the layout declares them.
        if (!TextUtils.isEmpty(resultStr)) {
            if (resultStr.equals("0")) {
                Glide.with(this).load(R.mipmap.icon_cg).into(imgLogo);
                tvContent.setText("绑定成功");
                tvDesc.setText("您的数字人民币账户已经绑定成功");
                butSbSend.setVisibility(View.GONE);
                butSend.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this).load(R.mipmap.sl_sb).into(imgLogo);
                tvContent.setText("绑定失败");
                // The failure text is the message passed to startAction, for example the server
                // message handed on by getDy02Suc.
                tvDesc.setText(msg);
                butSbSend.setVisibility(View.VISIBLE);
                butSend.setVisibility(View.GONE);
            }
        }
    }



    /**
     * initData leaves at most one of the two buttons visible, so normally only one of these
     * branches can be reached.
     */
    @OnClick({R.id.but_sb_send,R.id.but_send})
    public void onClicks(View view){
        int viewId = view.getId();
        if (viewId == R.id.but_sb_send) {
            finish();
        } else if (viewId == R.id.but_send) {
            // Success leads on to DigitalMoneyActivity, and finishing here keeps Back from
            // returning to this screen.
            startActivity(new Intent(this, DigitalMoneyActivity.class));
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_digital_money_open_result;
    }

    /**
     * Null because this screen makes no requests.
     */
    @Override
    public Object newP() {
        return null;
    }

}
