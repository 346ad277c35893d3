/*
 * Submits a card-loss report as soon as the screen starts and then shows the outcome. initData
 * builds a ReportLossCardReq from the "card_no" extra, a stored "base" string and the saved login
 * name, and passes it to the presenter. reportLossCardSuccess and reportLossCardFail change the
 * result icon, the text and which views are visible. Go-home and back return to MainActivity, and
 * reset opens SchoolCardActivity.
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
import com.velroria.tcsmk.base.cardmanage.bean.ReportLossCardReq;
import com.velroria.tcsmk.base.cardmanage.model.ReportLossResultPresent;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class ReportLossResultActivity extends XActivity<ReportLossResultPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.bt_go_home)
    Button btGoHome;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.back)
    Button back;

    /**
     * This is the shared-preferences value under "base", sent unchanged as the request's image.
     */
    private String img;
    private String card_no;
    /**
     * The caller's "reson" extra. When it is non-empty, it replaces the server error text on
     * failure.
     */
    private String mReson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_loss_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mReson = getIntent().getStringExtra("reson");
        img = SharePerfUtils.getString(context, "base");
        card_no = getIntent().getStringExtra("card_no");

        ReportLossCardReq req = new ReportLossCardReq();
        req.setCard_no(card_no);
        req.setImg(img);
        // Each launch of this screen sends one loss request, because nothing else triggers it.
        req.setLogin_name(SharePerfUtils.getUserBean(context).getLogin_name());

        getP().reportLossCard(req);
    }

    @Override
    public ReportLossResultPresent newP() {
        return new ReportLossResultPresent();
    }

    @OnClick({R.id.bt_go_home, R.id.back, R.id.bt_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_go_home:
            case R.id.back:
                // With false, ActivityUtils finishes every activity above MainActivity and keeps
                // MainActivity open.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
            case R.id.bt_reset:
                // This screen is not finished, so it stays under the new SchoolCardActivity.
                ActivityUtils.startActivity(
                        new Intent(context, SchoolCardActivity.class)
                                .putExtra("school",true)
                );
                break;
        }
    }

    public void reportLossCardSuccess(BaseResp reportLossCardResp) {
        Drawable drawable = getResources().getDrawable(R.drawable.wd_wc);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvResult.setCompoundDrawables(null, drawable, null, null);
        tvResult.setText("挂失成功");

        // btGoHome, btReset and back are left unchanged here, so they keep their layout
        // visibility.
        tvReson.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
    }

    public void reportLossCardFail(NetError error) {
        showToast(error.getMessage());
        Drawable drawable = getResources().getDrawable(R.drawable.db_sb);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvResult.setCompoundDrawables(null, drawable, null, null);
        tvResult.setText("挂失失败");

        tvReson.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // On failure only reset and back are offered; go-home is hidden.
        btGoHome.setVisibility(View.GONE);
        btReset.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);

        // Example: with no "reson" extra, the server message is both toasted and shown. With
        // "reson" set to "x", the toast still shows the server message, but tvReson shows "x".
        if (TextUtils.isEmpty(mReson)) {
            tvReson.setText(error.getMessage());
        } else {
            tvReson.setText(mReson);
        }
    }
}
