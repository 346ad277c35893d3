/*
 * Final screen of registration. Both the title bar's back action and the confirm button close
 * every activity above LoginActivity and leave LoginActivity itself open. There is no presenter,
 * because newP returns null.
 */
package com.velroria.tcsmk.base.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class RegisterResultActivity extends XActivity {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.comfir)
    Button comfir;

    @Override
    public void initData(Bundle bundle) {
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The false argument keeps LoginActivity itself open; only the screens stacked
                // above it are finished.
                ActivityUtils.finishToActivity(LoginActivity.class,false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_result;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.comfir)
    public void onViewClicked() {
        ActivityUtils.finishToActivity(LoginActivity.class,false);
    }
}
