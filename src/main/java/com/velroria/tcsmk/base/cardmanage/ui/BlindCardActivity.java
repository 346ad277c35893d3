/*
 * Form for linking a card number to the logged-in user's account. initData pre-fills the mobile
 * and certificate fields from the stored user profile, asks BlindCardPresent for the card number
 * through getAC16, and watches the card field to enable or disable the confirm button. Confirm
 * builds a BlindCardReq from the login name and card number and sends it through the presenter,
 * which reports back through blindCardResult or blindCardFlure. Both outcomes open
 * BuildCardResultActivity with "1" or "2" under the "resut" key, and this screen stays open
 * underneath.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.AC16Resp;
import com.velroria.tcsmk.base.cardmanage.bean.BlindCardReq;
import com.velroria.tcsmk.base.cardmanage.model.BlindCardPresent;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class BlindCardActivity extends XActivity<BlindCardPresent> {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.card_no)
    EditText cardNo;
    @BindView(R.id.card_mark)
    EditText cardMark;
    @BindView(R.id.comfir)
    Button comfir;
    @BindView(R.id.cert)
    EditText cert;

    private String cardNos;


    @Override
    public int getLayoutId() {
        return R.layout.activity_blindcard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        UserMessageResp.DataBean bean = SharePerfUtils.getUserInforBean(BlindCardActivity.this);
        // A missing profile leaves both fields empty and only shows a toast; the rest of initData
        // still runs.
        if (bean != null) {
            cardMark.setText(bean.getMobile());
            cert.setText(bean.getCert_no());
        } else {
            showToast("数据异常，请尝试重新登录");
        }
        Userbean user = SharePerfUtils.getUserBean(BlindCardActivity.this);
        // The card number lookup needs a login name, so it is skipped when no user is stored and
        // the card field then starts empty unless the user types.
        if (user != null) {
            HomeAdReq req = new HomeAdReq();
            req.setLogin_name(user.getLogin_name());
            getP().getAC16(req);
        }
        // The watcher is attached after the fields are filled, so it reacts only to later edits,
        // including the setText in getAC16Scuess.
        cardNo.addTextChangedListener(textWatcher);
    }

    @Override
    public BlindCardPresent newP() {
        return new BlindCardPresent();
    }

    @OnClick(R.id.comfir)
    public void onViewClicked() {
        // The local cardNo shadows the field, hence this.cardNo; trimming makes a field of only
        // spaces count as empty and show the toast.
        String cardNo = this.cardNo.getText().toString().trim();
        if (cardNo.equals("")) {
            showToast("请输入市民卡卡号");
            return;
        }
        BlindCardReq req = new BlindCardReq();

        Userbean user = SharePerfUtils.getUserBean(BlindCardActivity.this);
        if (user == null) {
            showToast("数据异常，请尝试重新登录");
            return;
        }
        req.setLogin_name(user.getLogin_name());
        req.setCard_no(cardNo);
        // Validation runs before the double-click guard, so the empty-input and missing-user
        // toasts appear even on fast repeat taps.
        if (!UsualUtils.isFastDoubleClick()) {
            getP().blindCard(req);
        }
    }

    /**
     * Only afterTextChanged does work, and it re-reads the field instead of using s.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String cardno = cardNo.getText().toString().trim();
            // For example "  " trims to length 0, so the button turns gray and is disabled, while
            // "123" enables it with the selected background.
            if (cardno.length() > 0) {
                comfir.setBackgroundResource(R.drawable.amt_selected);
                comfir.setEnabled(true);
            } else {
                comfir.setBackgroundResource(R.drawable.but_gray_radio6);
                comfir.setEnabled(false);
            }
        }
    };

    public void blindCardResult(BaseResp baseResp) {
        RefreshEvent event = new RefreshEvent(0);
        // Subscribers to RefreshEvent are notified before the result screen opens.
        EventBus.getDefault().post(event);
        Intent intent = new Intent(BlindCardActivity.this, BuildCardResultActivity.class);
        intent.putExtra("resut", "1");
        startActivity(intent);
    }

    public void blindCardFlure(NetError error) {
        Intent intent = new Intent(BlindCardActivity.this, BuildCardResultActivity.class);
        intent.putExtra("resut", "2");
        // The NetError message becomes the second line on the result screen.
        intent.putExtra("msg", error.getMessage());
        startActivity(intent);
    }

    public void getAC16Scuess(AC16Resp resp) {
        // setText fires textWatcher, so the confirm button is enabled when the returned number is
        // non-empty.
        cardNo.setText(resp.getData().getCard_no());
    }
}
