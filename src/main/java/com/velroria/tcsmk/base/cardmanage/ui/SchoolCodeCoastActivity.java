/*
 * Shows a payment QR code and the card balance, and keeps the code fresh. initData blocks
 * screenshots, shows a loading dialog and sends a card-info request for the logged-in user.
 * getCardInfoSuccess either asks the user to bind a card or requests a payment code for the
 * returned card number. applyPaymentCodeSuccess draws the code and balance and arms a timer whose
 * finish requests card info again, so while responses keep arriving through these methods the
 * cycle repeats. The refresh text restarts the cycle at once, and mCountDownTimer is the single
 * timer that both paths replace.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.bean.PayMentCodeResp;
import com.velroria.tcsmk.base.cardmanage.bean.PaymentCodeReq;
import com.velroria.tcsmk.base.cardmanage.model.SchoolCodeCoastPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.utils.ZXingUtil;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class SchoolCodeCoastActivity extends XActivity<SchoolCodeCoastPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.but_charge)
    Button butCharge;
    @BindView(R.id.blance_buzu)
    LinearLayout blanceBuzu;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.father_line)
    LinearLayout fatherLine;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    private String mTittle;
    private Intent mIntent;
    private AuthReq mAuthReq;

    private PaymentCodeReq mPaymentCodeReq;

    @Override
    public void initData(Bundle savedInstanceState) {
        //禁止截屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mIntent = getIntent();
        mTittle = mIntent.getStringExtra("tittle");

        titleBar.setTitleText(mTittle);

        Userbean userBean = SharePerfUtils.getUserBean(context);
        mAuthReq = new AuthReq();
        mAuthReq.setLogin_name(userBean.getLogin_name());

        showLoadDialog("");
        getP().getCardInfo(mAuthReq);

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps only one timer pending; otherwise an older timer could
                // still finish and send an extra card-info request.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                // This timer triggers another fetch after timeCount seconds even if no code
                // arrives; if a code does arrive, applyPaymentCodeSuccess replaces this timer.
                mCountDownTimer = new CountDownTimer(timeCount * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        getP().getCardInfo(mAuthReq);
                    }
                };
                mCountDownTimer.start();
                showLoadDialog("");
                getP().getCardInfo(mAuthReq);
            }
        });

        setScreenBrightness(230);
    }

    /**
     * Seconds a shown code lasts before a new fetch. The value is multiplied by 1000 for the
     * timer, so 60 gives 60000 ms with empty 1 s ticks.
     */
    private int timeCount = 60;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_code;
    }


    @Override
    public SchoolCodeCoastPresent newP() {
        return new SchoolCodeCoastPresent();
    }

    public void applyPaymentCodeSuccess(PayMentCodeResp payMentCodeResp) {
        // The timer is rebuilt for every new code, so the 60 seconds always count from when the
        // latest code was drawn.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(timeCount * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getP().getCardInfo(mAuthReq);
            }
        };
        mCountDownTimer.start();

        String qrCode = payMentCodeResp.getData().getQr_code();
        String balanceCode = payMentCodeResp.getData().getBalance();

        balance.setText(UsualUtils.fenToYuan(balanceCode) + "元");

        // Draws a 220 by 220 bitmap in the black and white resource colours, and each new code
        // replaces the previous image.
        Bitmap mBitmap = ZXingUtil.createQRCodeBitmap(
                qrCode,
                220,
                220,
                "UTF-8", "H", "0",
                context.getResources().getColor(R.color.black),
                context.getResources().getColor(R.color.white));
        codeImg.setImageBitmap(mBitmap);
    }

    public void getCardInfoSuccess(CardInfoResp cardInfoResp) {
        // An empty or null card number means no code can be requested, so the user is offered
        // BoundCardActivity and no payment code is requested.
        if (TextUtils.isEmpty(cardInfoResp.getData().getCard_no())) {
            CommonDialog orderdialog = new CommonDialog(this, "温馨提示", "您还未绑卡,请先绑定银行卡", 1);
            // The dialog is non-cancelable, so its button, which opens the binding screen, is the
            // way to close it.
            orderdialog.setCancelable(false);
            orderdialog.setPositiveText("去绑定");
            orderdialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(BoundCardActivity.class);
                    orderdialog.dismiss();
                }
            });
            orderdialog.show();
        } else {
            getPaymentCode(cardInfoResp.getData().getCard_no());
        }
    }


    private void getPaymentCode(String cardNo) {
        mPaymentCodeReq = new PaymentCodeReq();
        mPaymentCodeReq.setCard_no(cardNo);
        // Latitude and longitude are always sent as the string "0". The login name is read again
        // from SharePerfUtils rather than taken from mAuthReq.
        mPaymentCodeReq.setLatitude(String.valueOf(0));
        mPaymentCodeReq.setLongitude(String.valueOf(0));
        Userbean userBean = SharePerfUtils.getUserBean(context);
        mPaymentCodeReq.setLogin_name(userBean.getLogin_name());
        getP().getPaymentCode(mPaymentCodeReq);
    }

    private CountDownTimer mCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling getP() after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
