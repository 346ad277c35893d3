/*
 * Screen that cancels the user's card. On start it loads the stored user, hides the second button
 * when the stored entity-card flag is "1", and asks the presenter for the card list, which
 * queryScuess shows and whose card number it records. Button "but" opens the password keyboard
 * directly, while "but2" first runs a supply deduction on the recorded card and opens the keyboard
 * only if that succeeds. The password comes back through GetPass, which sends a cancel request
 * with the cancel type chosen by the last button tapped. cancelScuess and cancelfailure both open
 * CancelCardResultActivity with a result code.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CancelCardReq;
import com.velroria.tcsmk.base.cardmanage.model.CancelCardPresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.SupplyDeductionUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.Keyborad;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

import org.greenrobot.eventbus.EventBus;

public class CancelCardActivity extends XActivity<CancelCardPresent>implements Keyborad.GetMessage{

    /**
     * Cancel type sent by GetPass: "1" when "but" was tapped, "0" when "but2" was tapped; it holds
     * whichever was tapped last.
     */
    String type;

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.card_img)
    ImageView cardImg;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_no)
    TextView cardNo;
    Keyborad keyborad;
    /**
     * Card number recorded by queryScuess; it stays unset until a card of type "910" appears in a
     * query result.
     */
    String card_no_tx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancelcard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        Userbean userbean= SharePerfUtils.getUserBean(this);
        UserMessageResp.DataBean bean=SharePerfUtils.getUserInforBean(this);
        if (bean!=null) {
            // When the flag is "1", only the first cancel option stays visible.
            if (bean.getEntity_card_flag().equals("1")) {
                but2.setVisibility(View.GONE);
            }

        }
        // queryScuess is the method here that displays a card-list answer and records card_no_tx.
        getP().queryCard(userbean);
    }

    @Override
    public CancelCardPresent newP() {
        return new CancelCardPresent();
    }



    @OnClick({R.id.but, R.id.but2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but:
                type="1";
                showKeyboadrd();
                break;
            case R.id.but2:
                type="0";
                // The keyboard is not shown yet; it opens only from supplySuccess, which also
                // reloads the card list. supplyFail is empty, so on failure the flow stops here.
                SupplyDeductionUtils supplyDeductionUtils=new SupplyDeductionUtils(this, new SupplyDeductionUtils.SupplyCallback() {
                    @Override
                    public void supplySuccess() {

                        showKeyboadrd();
                        Userbean userbean= SharePerfUtils.getUserBean(CancelCardActivity.this);
                        getP().queryCard(userbean);
                    }

                    @Override
                    public void supplyFail() {

                    }
                });

                supplyDeductionUtils.startSupply(card_no_tx);
                break;
        }
    }

    private void showKeyboadrd(){
        keyborad=new Keyborad(this);
        // Passing this activity as the Keyborad.GetMessage listener is what routes the entered
        // password back into GetPass.
        keyborad.skyBoard(this);
    }

    @Override
    public void keyDissMiss() {

    }

    @Override
    public void GetPass(String password) {
        // Combines the password with the type set by the last button tap and the login name of the
        // stored user.
        Userbean userbean=SharePerfUtils.getUserBean(this);
        CancelCardReq cancelCardReq=new CancelCardReq();
        cancelCardReq.setPay_pwd(password);
        cancelCardReq.setCancel_type(type);
        cancelCardReq.setLogin_name(userbean.getLogin_name());
        getP().cancelCard(cancelCardReq);
    }

    // Shows the first card of type "910" from the query result
    public void queryScuess(CardMessResp resp){
        // Stops at the first match, so for card types ["900","910","910"] only index 1 is shown;
        // if none match, the labels and card_no_tx stay unchanged.
        for (int i=0;i<resp.getData().getList().size();i++){

            if (resp.getData().getList().get(i).getCard_type().equals("910")) {
                balance.setText("余额："+ UsualUtils.changeMoney(resp.getData()
                        .getList().get(i).getBalance())+"元");
                cardName.setText(resp.getData().getList().get(i).getCard_type_name());
                cardNo.setText("卡号："+resp.getData().getList().get(i).getCard_no());
                card_no_tx=resp.getData().getList().get(i).getCard_no();
                break;
            }
        }
    }

    /**
     * Posts RefreshEvent(0) for any subscribers, then opens the result screen with "resut" = "1"
     * and finishes, so Back does not return here.
     */
    public void cancelScuess(){
        RefreshEvent refreshEvent=new RefreshEvent(0);
        EventBus.getDefault().post(refreshEvent);
        Intent intent=new Intent(this,CancelCardResultActivity.class);
        intent.putExtra("resut","1");
        startActivity(intent);

        finish();

    }
    /**
     * Opens the result screen with "resut" = "2" plus the error message; this screen is not
     * finished, so Back returns to it. The key "resut" must match what CancelCardResultActivity
     * reads.
     */
    public void cancelfailure(NetError netError){
        Intent intent=new Intent(this,CancelCardResultActivity.class);
        intent.putExtra("resut","2");
        intent.putExtra("msg",netError.getMessage());
        startActivity(intent);

    }
}
