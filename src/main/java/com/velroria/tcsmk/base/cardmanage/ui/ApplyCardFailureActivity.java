/*
 * Shows why a card application failed, taking the text from the "msg" intent extra, and offers two
 * exits. The title bar back button and the first button close every screen above MainActivity; the
 * false argument keeps MainActivity itself open. The second button closes only this screen,
 * returning to whatever launched it. It has no presenter.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class ApplyCardFailureActivity extends XActivity {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.but2)
    Button but2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_applycard_failure;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }
        });

        String msg = getIntent().getStringExtra("msg");
        // A missing extra gives null, which leaves the text view empty.
        text.setText(msg);
        // Puts the db_sb drawable above the text; the zeros mean no drawable on the other three
        // sides.
        text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.db_sb, 0, 0);
    }

    @OnClick({R.id.but, R.id.but2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but:
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
            case R.id.but2:
                // Returns to the screen below, such as ApplyCardActivity, which stays open after a
                // failure.
                finish();
                break;
        }
    }
}
