/*
 * Shows a ride QR code for the user's current card and keeps it fresh. initData reads the stored
 * user and card info, sizes the code image, and asks CodePresent for a code and for the card list.
 * codeSuess and codeFailure render the result, and queryCardScuess enables card switching when two
 * or more cards exist. After the first code arrives, a Timer requests a new one every 60 seconds.
 * A manual refresh or a card switch cancels that timer, so the next successful code restarts the
 * countdown. A RefreshEvent with value 0 reloads everything, and onDestroy stops both the timer
 * and the EventBus subscription.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.BlindCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCardRechargeActivity;
import com.velroria.tcsmk.base.charge.bean.CodeReq;
import com.velroria.tcsmk.base.charge.bean.CodeResp;
import com.velroria.tcsmk.base.charge.model.CodePresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.ui.AuthMessageActivity;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.Codeutils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;
import com.velroria.tcsmk.widget.selectcard.Cardbean;
import com.velroria.tcsmk.widget.selectcard.SelectCardDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 乘车码
* */
public class BusCodeActivity extends XActivity<CodePresent> implements SelectCardDialog.ClickCallBack {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.but_charge)
    Button butCharge;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_no)
    TextView cardNo;
    Userbean userbean;
    /**
     * card_no, bus_type and mCard_type together describe the selected card. Every code request
     * reads card_no and bus_type, and the charge button reads mCard_type.
     */
    String card_no;
    /**
     * A new dialog is created on each card-number tap. show() depends on it having been set before
     * the callback runs.
     */
    SelectCardDialog dialog;
    @BindView(R.id.father_line)
    LinearLayout fatherLine;// 也围起来的ui
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.rl_balance)
    RelativeLayout rl_balance;
    @BindView(R.id.blance_buzu)
    LinearLayout blanceBuzu;

    private String stype;//判断是否是充值后的跳转

    @Override
    public int getLayoutId() {
        return R.layout.activity_buscode;
    }

    /**
     * Non-null only while a periodic refresh is scheduled; codeSuess checks this so it never
     * starts a second timer.
     */
    Timer timer;

    @Override
    public void initData(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        EventBus.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);//防截屏
        ViewGroup.LayoutParams layoutParams = codeImg.getLayoutParams();
        // Integer division happens first. For a 1080 px wide screen, 1080 / 100 = 10, and 10 × 70
        // gives a 700 px square rather than 756.
        layoutParams.height = ScreenUtils.getScreenWidth() / 100 * 70;
        layoutParams.width = ScreenUtils.getScreenWidth() / 100 * 70;
        codeImg.setLayoutParams(layoutParams);
        userbean = SharePerfUtils.getUserBean(this);//取user对象
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
        stype = getIntent().getStringExtra("stype");
        // Without a stored card number no code can be requested, so the no-card dialog is shown
        // instead.
        if (userInforBean != null && !TextUtils.isEmpty(userInforBean.getCard_no())) {
            card_no = userInforBean.getCard_no();
            bus_type = userInforBean.getBus_type();
            cardName.setText(userInforBean.getCard_type_name());
            cardNo.setText(userInforBean.getCard_no());
            mCard_type = userInforBean.getCard_type();
            CodeReq codeReq = new CodeReq();
            codeReq.setCard_no(card_no);
            codeReq.setCardsubtype(bus_type);
            codeReq.setLogin_name(userbean.getLogin_name());
            getP().getBusCode(codeReq);
            getP().queryCard(userbean);
        } else {
            showLoginDialog();
        }
        setScreenBrightness(230);
    }
    String bus_type;

    /**
     * Entry point for other screens. Passing "1" as stype makes queryCardScuess switch once to a
     * card whose card_type is empty.
     */
    public static void startAction(Context context, String stype) {
        Intent intent = new Intent(context, BusCodeActivity.class);
        intent.putExtra("stype", stype);
        context.startActivity(intent);
    }

    @Override
    public CodePresent newP() {
        return new CodePresent();
    }

    private String mCard_type;

    public void codeSuess(CodeResp resp) {
            // Clears the low-balance panel and the previous image first, so a new response never
            // shows stale state.
            blanceBuzu.setVisibility(View.GONE);
            codeImg.setImageBitmap(null);
        CodeResp.DataBean data = resp.getData();
        // The balance row is shown only when the response carries a non-empty balance and the card
        // has a bus_type. This method never hides the row again.
        if (data.getBalance()!=null&&!data.getBalance().equals("") && !TextUtils.isEmpty(bus_type)) {
            rl_balance.setVisibility(View.VISIBLE);
            balance.setText(UsualUtils.changeMoney(data.getBalance()) + "元");
        }
        if (!TextUtils.isEmpty(resp.getData().getQr_code())) {
            // A timer starts only when none is running, so repeated successful responses don't
            // stack schedules.
            if (timer == null) {
                startTask();
            }
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            // The code is drawn at 500 dp square, with the app icon bitmap passed to
            // Codeutils.createImage2 along with the content.
            Bitmap contentBitmap = Codeutils.createImage2(resp.getData().getQr_code(),
                    SizeUtils.dp2px(500), SizeUtils.dp2px(500),  mBitmap);
            codeImg.setImageBitmap(contentBitmap);
        } else {
            codeImg.setBackgroundResource(R.drawable.ewm);
                // With no QR code, result code 130004 shows the low-balance panel, plus the
                // balance when bus_type is set. Any other result code shows the server's error
                // message.
                if (resp.getResultCode().equals("130004")){
                    if(!TextUtils.isEmpty(bus_type)) {
                        balance.setText(UsualUtils.changeMoney(data.getBalance()) + "元");
                        rl_balance.setVisibility(View.VISIBLE);
                    }
                    blanceBuzu.setVisibility(View.VISIBLE);
                }else{
                showToast(resp.getErrorMsg());
                }
        }
    }

    private void startTask() {
        timer = new Timer();
        // Each run builds its request from the current card_no and bus_type, so a card switch made
        // in between is picked up.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                SharePerfUtils.getUserInforBean(BusCodeActivity.this);
                CodeReq codeReq = new CodeReq();
                codeReq.setLogin_name(userbean.getLogin_name());
                codeReq.setCard_no(card_no);
                codeReq.setCardsubtype(bus_type);
                getP().getBusCode(codeReq);
            }
        };
        // Both the delay and the period are 60000 ms: the first refresh comes one minute after
        // scheduling, then one per minute until cancelled.
        timer.schedule(timerTask, 60000, 60000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderlist(RefreshEvent refreshEvent) {//刷新消息
        // Only event value 0 triggers a reload, which repeats initData's card lookup, code request
        // and card query.
        if (refreshEvent.getRefreshEvent() == 0) {
            UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
            if (userInforBean != null && !TextUtils.isEmpty(userInforBean.getCard_no())) {
                card_no = userInforBean.getCard_no();
                bus_type = userInforBean.getBus_type();
                cardName.setText(userInforBean.getCard_type_name());
                cardNo.setText(userInforBean.getCard_no());
                mCard_type = userInforBean.getCard_type();
                CodeReq codeReq = new CodeReq();
                codeReq.setCard_no(card_no);
                codeReq.setCardsubtype(bus_type);
                codeReq.setLogin_name(userbean.getLogin_name());
                getP().getBusCode(codeReq);
                getP().queryCard(userbean);
            } else {
                showLoginDialog();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData. Cancelling the timer stops code
        // requests after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @OnClick({R.id.but_charge, R.id.card_no, R.id.code_img,R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_charge:
                // Card type "250" goes to SchoolCardRechargeActivity. Every other type, including
                // null, goes to CodeChargeActivity.
                if (android.text.TextUtils.equals("250", mCard_type)) {
                    ActivityUtils.startActivity(
                            new Intent(context, SchoolCardRechargeActivity.class)
                                    .putExtra("tittle", "扫码消费充值")
                                    .putExtra("cardNo", card_no)
                                    .putExtra("img", R.drawable.school_card));

                } else {
                    Intent intent = new Intent(context, CodeChargeActivity.class);
                    intent.putExtra("cardNo", card_no);
                    startActivity(intent);
                }
                break;
            case R.id.card_no:
                // A tap while the selector is open is ignored, so only one dialog exists at a
                // time.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // This activity is passed as the ClickCallBack, whose show() and ItemClick handle
                // display and selection.
                dialog = new SelectCardDialog(context, this, 1, "", true);
                break;
            case R.id.code_img:
                refreshCOde();
                break;
            case R.id.refresh:
                refreshCOde();
                break;
        }
    }

    /**
     * Cancels any running timer before requesting. The one-minute countdown then restarts from the
     * next successful code instead of firing soon after a manual refresh.
     */
    private void refreshCOde() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        CodeReq codeReq = new CodeReq();
        codeReq.setLogin_name(userbean.getLogin_name());
        codeReq.setCard_no(card_no);
        codeReq.setCardsubtype(bus_type);
        getP().getBusCode(codeReq);
    }

    @Override
    public void ItemClick(Cardbean cardbean) {
        // A card with an empty card_type hides the balance row; any other card shows it. The new
        // card's code is fetched immediately.
        if (TextUtils.isEmpty(cardbean.getCard_type())) {
            rl_balance.setVisibility(View.GONE);
        } else {
            rl_balance.setVisibility(View.VISIBLE);
        }
        card_no = cardbean.getCard_no();
        bus_type = cardbean.getBus_type();
        mCard_type = cardbean.getCard_type();
        cardName.setText(cardbean.getText());
        cardNo.setText(cardbean.getCard_no());
        refreshCOde();


    }

    public void queryCardScuess(CardMessResp resp) {
        // With fewer than two cards (or no list), switching is disabled and the drop-down icon is
        // removed.
        if (resp == null || resp.getData().getList() == null || resp.getData().getList().size() < 2) {
            cardNo.setEnabled(false);
            cardNo.setCompoundDrawables(null, null, null, null);
        } else {
            // The value "1" is used up once by setting stype to "0", so later card queries don't
            // switch cards again. Each listed card with an empty card_type becomes the selection
            // and triggers refreshCOde; if there are several, the last one stays shown.
            if ("1".equals(stype)) {
                stype = "0";
                rl_balance.setVisibility(View.GONE);
                for (int i = 0; i < resp.getData().getList().size(); i++) {
                    if (TextUtils.isEmpty(resp.getData().getList().get(i).getCard_type())) {
                        card_no = resp.getData().getList().get(i).getCard_no();
                        bus_type = resp.getData().getList().get(i).getBus_type();
                        mCard_type = resp.getData().getList().get(i).getCard_type();
                        cardName.setText(resp.getData().getList().get(i).getCard_type_name());
                        cardNo.setText(resp.getData().getList().get(i).getCard_no());
                        refreshCOde();

                    }

                }

            }
        }
    }

    public void codeFailure(NetError netError) {
        // Falls back to the placeholder image. Error 130004 shows the low-balance panel without a
        // toast; any other error hides the panel and shows the message as a toast.
        codeImg.setBackgroundResource(0);
        codeImg.setBackgroundResource(R.drawable.ewm);
        if (netError.getResult_code()==130004){
            blanceBuzu.setVisibility(View.VISIBLE);
        }else {
            blanceBuzu.setVisibility(View.GONE);
           showToast(netError.getMessage());
        }
    }

    @Override
    public void show() {
        // Expects dialog to have been created by the card-number tap, and shows it anchored to the
        // bottom of fatherLine.
        dialog.showAtLocation(fatherLine, Gravity.BOTTOM, 0, 0);

    }
    public void showLoginDialog() {
        // Offered when no card is stored. Closing also finishes the activity, since there is no
        // code to show; the positive action opens card application.
        final CommonDialog dialog = new CommonDialog(context, "无可用卡", "您未绑定市民卡或未申请娄城卡\n请绑定市民卡或申请娄城卡"
        );
        dialog.setCanceledOnTouchOutside(false);//设置点击周围区域不消失
        dialog.setPositiveText("申请卡");//提交
        dialog.setPositiveColor(R.color.theme_color);
        dialog.setNegativeText("绑定市民卡");//取消
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusCodeActivity.this, ApplyCardActivity.class);
                startActivity(intent);
            }
        });

        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserMessageResp.DataBean userBean = SharePerfUtils.getUserInforBean(context);
                // A verify value of "0" sends the user to AuthMessageActivity. Otherwise,
                // including when no user info is stored, the card-binding screen opens.
                if (userBean != null && userBean.getVerify().equals("0")) {// 已注册，未实名
                    Intent intent = new Intent(BusCodeActivity.this, AuthMessageActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BusCodeActivity.this, BlindCardActivity.class);
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }

}
