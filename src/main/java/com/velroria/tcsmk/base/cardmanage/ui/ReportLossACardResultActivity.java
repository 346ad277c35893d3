/*
 * Sends a card loss report as soon as the page opens and then shows the outcome. initData builds a
 * ReportLossAcardReq and hands it to ReportLossAcardPresent. It draws on the "name" and "cert"
 * intent extras, the image string saved under "base" in shared preferences, and the saved login
 * name. The presenter answers through reportLossCardSuccess or reportLossCardFail, which switch
 * the same views between a success and a failure layout. The buttons either return to MainActivity
 * or restart the report flow.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.ReportLossAcardReq;
import com.velroria.tcsmk.base.cardmanage.model.ReportLossAcardPresent;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * desc   :申请挂失结果页面
 */

public class ReportLossACardResultActivity extends XActivity<ReportLossAcardPresent> {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bt_go_home)
    Button btGoHome;
    @BindView(R.id.bt_reset)
    Button btReset;
    private String mReson;
    private String img;
    private String name;
    private String cert;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_loss_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Optional reason text from the caller; on failure it is shown in place of the server
        // message when non-empty.
        mReson = getIntent().getStringExtra("reson");
        img = SharePerfUtils.getString(context, "base");
        name = getIntent().getStringExtra("name");
        cert = getIntent().getStringExtra("cert");

        ReportLossAcardReq req = new ReportLossAcardReq();
        req.setCert_no(cert);
        req.setName(name);
        req.setImg(img);
        Userbean userBean = SharePerfUtils.getUserBean(context);
        req.setLogin_name(userBean.getLogin_name());
        getP().reportLossCard(req);
    }

    @Override
    public ReportLossAcardPresent newP() {
        return new ReportLossAcardPresent();
    }

    public void reportLossCardSuccess(BaseResp baseResp) {
        Drawable drawable = getResources().getDrawable(R.drawable.wd_wc);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first; without bounds the icon would not appear above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvResult.setCompoundDrawables(null, drawable, null, null);
        tvResult.setText("挂失成功");
        // Success hides the reason line and shows the divider and both notice texts. The go-home,
        // retry and back buttons keep whatever visibility the layout gave them.
        tvReson.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv2.setText("1.您已挂失成功，如未办理补卡且找回遗失卡，请不要使用（为避免被锁卡）前往市民卡服务中心办理解挂操作。\n" +
                "2.如您需要补卡，请点击补卡业务进行自助办理。\n" +
                "注：补卡操作不可撤销，补卡工本费不退，如遗失卡找回，可将余额转入新卡。");
    }

    public void reportLossCardFail(NetError error) {
        // The server message is toasted, and it also goes into tvReson unless the caller supplied
        // a reason.
        showToast(error.getMessage());
        Drawable drawable = getResources().getDrawable(R.drawable.db_sb);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvResult.setCompoundDrawables(null, drawable, null, null);
        tvResult.setText("挂失失败");
        tvReson.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // Failure swaps the go-home button for retry and back.
        btGoHome.setVisibility(View.GONE);
        btReset.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mReson)) {
            tvReson.setText(error.getMessage());
        } else {
            tvReson.setText(mReson);
        }
    }

    @OnClick({R.id.bt_go_home, R.id.bt_reset, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            // Both buttons finish every activity above MainActivity and keep MainActivity itself,
            // since the second argument is false.
            case R.id.bt_go_home:
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
            case R.id.bt_reset:
                // Retry opens the report entry page and closes this result page, so the result
                // page does not stay under it.
                startActivity(new Intent(ReportLossACardResultActivity.this, EntityCardReportActivity.class));
                finish();
                break;
        }
    }
}
