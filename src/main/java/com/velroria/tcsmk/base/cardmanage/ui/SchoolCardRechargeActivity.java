/*
 * Shows a card recharge screen. initData fills the title, card number and card image from the
 * launching Intent, builds a login-name request, and opens an explanation dialog whose confirm
 * button stays locked for three seconds. Each onResume asks the presenter for the payment page
 * address using that request, and getUrlSuccess keeps a non-empty address in mH5Url. The confirm
 * button opens that address in NewWebViewActivity, so mH5Url is the only state linking the fetch
 * to the click.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.model.SchoolCardRechargePresent;
import com.velroria.tcsmk.base.home.ui.NewWebViewActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class SchoolCardRechargeActivity extends XActivity<SchoolCardRechargePresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.card_no)
    TextView cardNo;
    @BindView(R.id.confirm)
    Button confirm;

    private String mTittle;
    private String mCardNo;
    private int mImg;
    private String mH5Url;
    private Intent mIntent;
    private AuthReq mAuthReq;

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setRightImageView(R.drawable.sm);
        titleBar.setRightImageViewVisable(true);
        titleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeDialog();
            }
        });
        mIntent = getIntent();
        mTittle = mIntent.getStringExtra("tittle");
        mCardNo = mIntent.getStringExtra("cardNo");
        mImg = mIntent.getIntExtra("img", 0);

        titleBar.setTitleText(mTittle);

        Userbean userBean = SharePerfUtils.getUserBean(context);
        mAuthReq = new AuthReq();
        // onResume sends mAuthReq, so it must be set before the first onResume.
        mAuthReq.setLogin_name(userBean.getLogin_name());

        if (!TextUtils.isEmpty(mCardNo)) {
            cardNo.setText("卡号：" + mCardNo);
        }

        // An image extra of 0, which is also the default when the extra is missing, falls back to
        // R.drawable.smk.
        if (mImg != 0) {
            img.setImageResource(mImg);
        } else {
            img.setImageResource(R.drawable.smk);
        }
        showCommonDialog();
    }

    CommonDialog noticedialog;

    public void showNoticeDialog() {
        // A fresh dialog is built on each tap of the title icon; unlike noticedialog it has no
        // countdown, and both its close and confirm actions dismiss it at once.
        CommonDialog dialog = new CommonDialog(context, "温馨提示", "此充值仅限用于扫码乘车和食堂消费充值，\n扫码消费每次充值上限为500元，卡内金额不得超过5000元", 1);
        dialog.setCancelable(false);
        dialog.setCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("确定");
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * diaog_time is read only once, when timer is created during field initialisation, so the
     * countdown is always 3000 ms with 1 s ticks; later writes change only the label.
     */
    long diaog_time = 3;
    CountDownTimer timer = new CountDownTimer(diaog_time * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds, so 2400 ms left shows 2s. noticedialog is assigned
            // before timer.start(), so it is non-null here.
            diaog_time = millisUntilFinished / 1000;
            noticedialog.setPositiveText("确定(" + diaog_time + "s)");
        }

        @Override
        public void onFinish() {
            // Restoring the plain label is what unlocks the confirm button, whose click handler
            // compares against this exact text.
            noticedialog.setPositiveText("确定");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The address is requested again on every resume, including a return from the web page.
        getP().getH5Url(mAuthReq);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_card_recharge;
    }

    @Override
    public SchoolCardRechargePresent newP() {
        return new SchoolCardRechargePresent();
    }


    @OnClick(R.id.confirm)
    public void onClick() {
        // Until getUrlSuccess has a URL there is no payment page to open.
        if (TextUtils.isEmpty(mH5Url)) {
            showToast("正在获取充值地址，请稍后再试");
            return;
        }
        showLoadDialog("支付中...");
        ActivityUtils.startActivity(new Intent(context, NewWebViewActivity.class).putExtra("url", mH5Url));
    }

    @Override
    public void showCommonDialog() {
        // Returns early while the dialog is showing, so a second call neither stacks dialogs nor
        // restarts the countdown.
        if (noticedialog != null && noticedialog.isShowing()) {
            return;
        }
        noticedialog = new CommonDialog(
                context,
                "充值说明",
                "此充值后的金额，仅用于扫码乘车和饭卡的使用，若想为实体卡充值，请选择补登充值。",
                1);
        noticedialog.setCancelable(false);
        noticedialog.setPositiveText("确定(3s)");
        noticedialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during the countdown are ignored because the label still carries the
                // seconds suffix.
                if (noticedialog.getSumbText().equals("确定")) {
                    noticedialog.dismiss();
                }
            }
        });
        timer.start();
        noticedialog.show();
    }


    public void getUrlSuccess(CardInfoResp cardInfoResp) {
        // An empty address leaves any earlier mH5Url in place, so confirm keeps using the last
        // non-empty one.
        if (!TextUtils.isEmpty(cardInfoResp.getData().getH5Url())) {
            mH5Url = cardInfoResp.getData().getH5Url();
        }
    }
}
