/*
 * Handles a card-service menu: each tapped entry either opens another screen or starts a presenter
 * request whose outcome reaches one of the callbacks below. Two flows share the boundCard and
 * cardNo fields. The card-message entry clears boundCard and queries the user's cards, so
 * queryScuess can pick a type and count for CardMessageActivity. The bind entry checks
 * verification and refreshes the stored profile; queryMessageScuess then requests a card number,
 * and getAC16Scuess or getAC16File queries cards with boundCard set, so queryScuess opens
 * BlindCardActivity unless a "200" card exists. showBlindCardDialog is the fallback when no usable
 * card is found.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC16Resp;
import com.velroria.tcsmk.base.cardmanage.model.CardServicePresent;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.ui.AuthMessageActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.ApplyCardUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 卡服务
 */
public class CardServiceActivity extends XActivity<CardServicePresent> {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.father)
    LinearLayout father;
    @BindView(R.id.card_cancel)
    TextView cardCancel;
    @BindView(R.id.card_blind)
    TextView cardBlind;
    @BindView(R.id.card_order)
    RelativeLayout cardOrder;
    private boolean boundCard;//是否处于绑定市民卡流程
    /**
     * Card number from the AC16 result, passed to BlindCardActivity; getAC16File leaves it at its
     * previous value, or null.
     */
    private String cardNo;
    /**
     * Card list from the latest queryScuess, replaced on each result.
     */
    private List<CardMessResp.DataBean.ListBean> mList;

    @Override
    public CardServicePresent newP() {
        return new CardServicePresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cardservice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.card_order, R.id.card_message,R.id.card_hk,R.id.card_cancel,
            R.id.card_blind,R.id.card_bk,R.id.card_gs,R.id.rl_list,R.id.rl_refund_apply})
    public void onViewClicked(View view) {
        // Read once per click; it may be null.
        UserMessageResp.DataBean bean = SharePerfUtils.getUserInforBean(this);
        switch (view.getId()) {
            case R.id.rl_refund_apply://申领离线退款卡
                ActivityUtils.startActivity(RefundApplyActivity.class);
                break;
            case R.id.rl_list://退款列表
                ActivityUtils.startActivity(RefundListActivity.class);
                break;
            case R.id.card_gs://卡挂失
                startActivity(new Intent(this, EntityCardReportActivity.class));
                break;
            case R.id.card_hk://   补换卡--换卡
                new ApplyCardUtils(context,2).applyJyCard();
                break;
            case R.id.card_bk://   补换卡--补卡
                new ApplyCardUtils(context,1).applyJyCard();
                break;
            case R.id.card_cancel: //虚拟卡注销
                // The toast treats flag "1" as no virtual card; with no stored profile the cancel
                // screen opens directly.
                if (bean!=null&&bean.getVirtual_card_flag().equals("1")){
                    showToast("您未开通虚拟卡");
                }else {
                    startActivity(new Intent(this, CancelCardActivity.class));
                }
                break;
            case R.id.card_blind:// 实体卡绑定
                // Unverified users get the authentication dialog first; verified users, or users
                // with no stored profile, go on to refresh their profile before binding.
                if (bean!=null&&bean.getVerify().equals("0")){
                 showAuthenticationDialog();
                   return;
                }
                Userbean userBean = SharePerfUtils.getUserBean(this);
                // With no stored user the click stops here.
                if (userBean != null) {
                    HomeAdReq homeAdReq = new HomeAdReq();
                    homeAdReq.setLogin_name(userBean.getLogin_name());
                    getP().queryMessage(homeAdReq);
                }
                break;

            case R.id.card_message://卡余额、卡信息
                boundCard = false;//先判断绑定以及卡类型
                Userbean userbean = SharePerfUtils.getUserBean(this);
                // With boundCard false, queryScuess chooses between the no-card dialog and the
                // card-message screen.
                getP().queryCard(userbean);
                break;

            case R.id.card_order://卡交易记录
                boundCard = false;
                // With a stored profile, either flag at "0" opens the record screen with card type
                // "260"; with no profile, or neither flag at "0", the no-card dialog is shown.
                if (bean!=null&&bean.getVirtual_card_flag().equals("0")|bean.getEntity_card_flag().equals("0")){
                    Intent intent = new Intent(this, CardDealRecoderActivity.class)
		.putExtra("card_type", "260");
                    startActivity(intent);
                }else {
                    showBlindCardDialog();

                }
                break;
        }
    }

    /**
     * The positive button opens ApplyCardActivity; the negative one opens AuthMessageActivity when
     * the stored verify flag is "0", and BlindCardActivity otherwise. Each button dismisses the
     * dialog before starting its screen.
     */
    public void showBlindCardDialog() {
        CommonDialog dialog = new CommonDialog(this, "无可用卡", "您未绑定市民卡或未申请娄城卡\n请绑定市民卡或申请娄城卡");
        dialog.setPositiveText("申请卡");
        dialog.setPositiveColor(R.color.theme_color);
        dialog.setNegativeText("绑定市民卡");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(CardServiceActivity.this, ApplyCardActivity.class);
                startActivity(intent);
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(CardServiceActivity.this);
                if (userInforBean!=null&&userInforBean.getVerify().equals("0")){
                    Intent intent = new Intent(CardServiceActivity.this, AuthMessageActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(CardServiceActivity.this, BlindCardActivity.class);
                    startActivity(intent);
                }

            }
        });
        dialog.show();
    }

    /**
     * Branches on boundCard, set before the query: in bind mode any "200" entry stops with a
     * toast, else BlindCardActivity gets cardNo; otherwise an empty list or a lone "250" card
     * shows the no-card dialog.
     */
    public void queryScuess(CardMessResp cardMessResp) {
            mList = cardMessResp.getData().getList();
        if (boundCard) {
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals("200",mList.get(i).getCard_type())) {
                    showToast("市民卡已绑定，请勿重复绑定");
                    return;
                }
            }
            Intent intent = new Intent(this, BlindCardActivity.class).putExtra("cardNo", cardNo);
            startActivity(intent);
        } else {
            if (cardMessResp.getData().getList().size() == 0) {
                showBlindCardDialog();
                return;
            }
            if (mList.size()==1&&TextUtils.equals("250", mList.get(0).getCard_type())){

                showBlindCardDialog();

            }else {
                // Counts entries whose type is neither "250" nor empty and keeps the last such
                // type: for types "250", "200", "910" the count is 2 and the type "910", so
                // CardMessageActivity offers its switch button.
                int mCardCount = 0;
                String mCardType = null;
                for (int i = 0; i < mList.size(); i++) {
                    if (!TextUtils.equals("250", mList.get(i).getCard_type())&&!TextUtils.isEmpty(mList.get(i).getCard_type())) {
                        mCardCount ++ ;
                        mCardType = mList.get(i).getCard_type();
                    }
                }
                Intent intent = new Intent(this, CardMessageActivity.class).putExtra("card_type", mCardType)
                        .putExtra("card_count", mCardCount);
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the returned card number and reruns the card query in bind mode, so queryScuess
     * checks for an existing "200" card before opening the bind screen.
     */
    public void getAC16Scuess(AC16Resp ac16Resp) {
        cardNo = ac16Resp.getData().getCard_no();
        boundCard = true;
        Userbean userbean = SharePerfUtils.getUserBean(context);
        getP().queryCard(userbean);
    }

    /**
     * The fresh profile is saved before it is checked, so later clicks read the updated flags; an
     * entity flag of "0" ends with a toast, otherwise a stored user triggers the AC16 request.
     */
    public void queryMessageScuess(UserMessageResp resp) {
        SharePerfUtils.setUserInforBean(this,resp.getData());
        if (resp!=null && resp.getData().getEntity_card_flag().equals("0")){
            //已绑定
            showToast("市民卡已绑定，请勿重复绑定");
        }else {
            Userbean userBean = SharePerfUtils.getUserBean(this);
            if (userBean != null) {
                HomeAdReq homeAdReq = new HomeAdReq();
                homeAdReq.setLogin_name(userBean.getLogin_name());
                getP().getAC16(homeAdReq);
            }
        }
    }

    public void queryMessageFile(String message) {

    }

    /**
     * Continues the bind flow after a failed AC16 request with cardNo unchanged; queryScuess still
     * refuses when a "200" card is present.
     */
    public void getAC16File(String message) {
        boundCard = true;
        Userbean userbean = SharePerfUtils.getUserBean(context);
        getP().queryCard(userbean);

    }
}
