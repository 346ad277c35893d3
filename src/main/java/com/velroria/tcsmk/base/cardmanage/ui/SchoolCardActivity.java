/*
 * Opens the school card hub. It asks the presenter for the card info of the stored login name and
 * remembers the card number and balance from a successful reply. Each tile's click opens its own
 * screen, passing the card number and other extras as that screen needs them. Until a success
 * reply arrives, mCardNo is null, and screens opened earlier receive that null.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.model.SchoolCardPresent;
import com.velroria.tcsmk.base.charge.ui.BuDengMainActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class SchoolCardActivity extends XActivity<SchoolCardPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.card_blind)
    RelativeLayout cardBlind;
    @BindView(R.id.card_charge)
    RelativeLayout cardCharge;
    @BindView(R.id.card_list)
    RelativeLayout cardList;
    @BindView(R.id.code_charge)
    RelativeLayout codeCharge;
    @BindView(R.id.card_coast)
    RelativeLayout cardCoast;

    /**
     * This is null before any reply and "" when the reply has no card number. Each click sends
     * whatever value it holds at that moment.
     */
    private String mCardNo;
    /**
     * Set only along with a non-empty card number, so otherwise it keeps its earlier value, which
     * is null at first.
     */
    private String mBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Userbean userBean = SharePerfUtils.getUserBean(context);
        AuthReq req = new AuthReq();
        req.setLogin_name(userBean.getLogin_name());
        // The card number and balance used by the tiles come only from the result of this request.
        getP().getCardInfo(req);
    }

    @Override
    public SchoolCardPresent newP() {
        return new SchoolCardPresent();
    }

    /**
     * card_info and ll_ewm have no bound fields but are still routed to this handler.
     */
    @OnClick({R.id.card_blind, R.id.card_charge, R.id.card_list,
            R.id.code_charge, R.id.card_coast, R.id.card_info, R.id.ll_ewm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_blind: // 绑定校园卡
                ActivityUtils.startActivity(BoundCardActivity.class);
                break;
            case R.id.card_charge: // 校园IC卡充值
                ActivityUtils.startActivity(
                        new Intent(context, BuDengMainActivity.class)
                                .putExtra("tittle", "补登预充值")
                                .putExtra("cardNo", mCardNo)
                                .putExtra("balance", mBalance)
                                .putExtra("size", 1)
                                .putExtra("school", true)
                );
                break;
            case R.id.card_list: // 挂失卡
                ActivityUtils.startActivity(
                        new Intent(context, ReportLossCardActivity.class)
                                .putExtra("card_no", mCardNo)
                );
                break;
            case R.id.code_charge: // 校园卡扫码
                // The "img" extra is a drawable resource id passed as an int, not image data.
                ActivityUtils.startActivity(
                        new Intent(context, SchoolCardRechargeActivity.class)
                                .putExtra("tittle", "扫码消费充值")
                                .putExtra("cardNo", mCardNo)
                                .putExtra("img", R.drawable.school_card)
                );
                break;
            case R.id.card_coast: // 消费记录
                ActivityUtils.startActivity(
                        new Intent(context, CardDealRecoderActivity.class)
                                .putExtra("school", true)
                                .putExtra("card_type", "250")
                                .putExtra("card_no", mCardNo)
                );
                break;
            case R.id.card_info: // 卡片信息
                ActivityUtils.startActivity(
                        new Intent(context, CardMessageActivity.class)
                                .putExtra("school", true)
                );
                break;
            case R.id.ll_ewm:
                // This tile opens its screen with startActivity directly and passes no card
                // number.
                Intent intent = new Intent(this, SchoolCodeCoastActivity.class);
                intent.putExtra("tittle", "校园一码通");
                startActivity(intent);
                break;
        }
    }

    public void getCardInfoSuccess(CardInfoResp cardInfoResp) {
        // TextUtils.isEmpty treats null and "" alike. Example: card_no "123" stores "123" and its
        // balance, while a null or "" card_no sets mCardNo to "" and leaves mBalance as it was.
        if (!TextUtils.isEmpty(cardInfoResp.getData().getCard_no())) {
            mCardNo = cardInfoResp.getData().getCard_no();
            mBalance = cardInfoResp.getData().getBalance();
        } else mCardNo = "";
    }

    public void getCardInfoFail(NetError error) {
        // The toast uses NetError's toString, not getMessage, so its text depends on how NetError
        // formats itself.
        showToast(error.toString());
    }
}
