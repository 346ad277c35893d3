/*
 * Screen with one button that submits a card application for the logged-in user through
 * ApplyCardPresent, then routes to an outcome screen. A click builds the request from the stored
 * user and hands it to the presenter, which reports back through applyCardScuess or
 * applyCardFailure. On success it posts a RefreshEvent over EventBus, opens the success screen and
 * closes itself. On failure it opens the failure screen with the message and stays on the back
 * stack.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.model.ApplyCardPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class ApplyCardActivity extends XActivity<ApplyCardPresent> {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.apply_but)
    Button applyBut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_applycard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public ApplyCardPresent newP() {
        return new ApplyCardPresent();

    }

    @OnClick(R.id.apply_but)
    public void onViewClicked() {
        // The request is built on every click, even when the double-click guard below then drops
        // it; card type and apply type are fixed values.
        ApplyCardReq req = new ApplyCardReq();
        Userbean bean = SharePerfUtils.getUserBean(ApplyCardActivity.this);
        req.setLogin_name(bean.getLogin_name());
        req.setCard_type("910");
        req.setApply_type("0");
        // The request is forwarded only when isFastDoubleClick() returns false, so a quick second
        // tap sends no second application.
        if (!UsualUtils.isFastDoubleClick()) {
            getP().applyCard(req);
        }

    }

    public void applyCardScuess(ApplyCardResp resp) {
        RefreshEvent event = new RefreshEvent(0);
        EventBus.getDefault().post(event);
        Intent intent = new Intent(ApplyCardActivity.this, ApplyCardScuessActivity.class);
        startActivity(intent);
        // finish() keeps the apply form from sitting under the success screen.
        finish();
    }

    /**
     * This screen is not finished here, so the failure screen's second button, which only calls
     * finish(), returns to this form for another try.
     */
    public void applyCardFailure(String msg) {
        Intent intent = new Intent(ApplyCardActivity.this, ApplyCardFailureActivity.class);
        intent.putExtra("msg", msg);
        startActivity(intent);
    }
}
