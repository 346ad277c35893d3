/*
 * Decides what the app shows at start from two stored flags. If the consent flag is unset, empty
 * or "0", a dialog that cannot be cancelled shows the consent text with two tappable titles that
 * open pages in XWebView. Agreeing stores "1" and continues; the other button stores "0" and
 * closes this screen. Right after agreeing, a welcome flag chooses GuideActivity on first run or
 * MainActivity otherwise. Later launches with consent stored go straight to MainActivity.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.ui.XWebView;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.AuthComfirDialog;

public class LaunchActivity extends XActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public Object newP() {
        return null;

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        String isfirstshow = SharePerfUtils.getString(LaunchActivity.this, "parvite_comfire");
        // Any stored value other than null, empty or "0" counts as consent.
        if (null == isfirstshow || isfirstshow.equals("0") || isfirstshow.equals("")) {
            //隐私协议弹窗
            showprivacyDialog();
        } else {
            // Like jumpToMain, this start screen closes once MainActivity is started.
            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
            finish();
        }
    }


    private void showprivacyDialog() {
        AuthComfirDialog dialog = new AuthComfirDialog(LaunchActivity.this);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("我们将严格的保护您的个人信息安全，详见《隐私政策》和《用户协议》\n您在点击同意以前，请仔细阅读并充分理解协议内容如不同意点击取消关闭程序");
        // 设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                intent = new Intent(LaunchActivity.this, XWebView.class);
                intent.putExtra("url", "https://portal.example/ysxy/index.html");
                startActivity(intent);

            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(LaunchActivity.this, XWebView.class);
                intent.putExtra("url", "https://portal.example/yhxy/user.html");
                startActivity(intent);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#29a1f7"));
        // The offsets index into the text above with an exclusive end. 19 to 25 covers the first
        // bracketed title, 《隐私政策》, and 26 to 32 covers 《用户协议》. Editing the text means recounting
        // these offsets.
        style.setSpan(clickableSpan, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan1, 26, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 构建文本
        dialog.setCanceledOnTouchOutside(false);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans. Without it
        // the titles would not react.
        dialog.getText().setMovementMethod(LinkMovementMethod.getInstance());
        dialog.getText().setText(style);
        // With both cancel routes turned off, the dialog can only be closed through its buttons.
        dialog.setCancelable(false);
        dialog.setPositiveText("暂不同意");
        dialog.setNegativeText("同意");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores "0", which initData treats like an unset flag, so the dialog appears
                // again at the next launch. This screen then closes.
                SharePerfUtils.putString(LaunchActivity.this, "parvite_comfire", "0");
                finish();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing "1" makes initData skip the dialog and open MainActivity on later
                // launches.
                SharePerfUtils.putString(LaunchActivity.this, "parvite_comfire", "1");
                dialog.dismiss();
                jumpToMain();
            }
        });


        if (!dialog.isShowing()) {
            dialog.show();
        }


    }

    /**
     * Shared by both link handlers, and each one overwrites it before starting XWebView.
     */
    Intent intent;


    private void jumpToMain() {
        String isfirstshow = SharePerfUtils.getString(LaunchActivity.this, "welcome");
        // Null, empty or "1" means the guide has not been shown yet. The flag is set to "0" before
        // GuideActivity opens, so the guide appears once.
        if (null == isfirstshow || isfirstshow.equals("1") || isfirstshow.equals("")) { //首次进入带加載頁的啟動頁
            SharePerfUtils.putString(LaunchActivity.this, "welcome", "0");
            //进入应用引导页
            startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            try {
                // This sleep runs inside the agree-button click handler on the main thread, so the
                // UI is blocked for one second before MainActivity starts.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            startActivity(intent);
            finish();


        }
    }

}
