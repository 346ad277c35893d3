/*
 * Shows the outcome of a refund request from CancelOrderActivity, reading the "result" code and
 * "reson" text from the starting intent. The title bar's back action returns to MainActivity
 * instead of the previous screen. The screen has no presenter and reuses the layout named for the
 * card-binding result.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class CancelOrderResultActivity extends XActivity {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    int result;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false keeps MainActivity itself open while finishing every activity above it.
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }
        });
        titleBar.setTitleText("退款结果页面");
        // Defaults to 3 when the extra is missing; only 0 and 1 are handled, so any other code
        // leaves the layout's own text in place.
        result = getIntent().getIntExtra("result", 3);
        if (result == 1) {
            Drawable top = getResources().getDrawable(R.drawable.db_sb);
            // setCompoundDrawables needs explicit bounds; without them the failure icon would not
            // be drawn.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            text.setCompoundDrawables(null, top, null, null);
            text.setText("退款失败");
            text2.setText(getIntent().getStringExtra("reson"));
        } else if (result == 0) {
            text.setText("退款成功");
            text2.setText("您的退款已完成，正在原路返回 退款将在3个工作日内完成");
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blindcard_result;
    }
}
