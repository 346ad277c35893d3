/*
 * Confirms a successful card application and leads the user back to MainActivity. The title bar
 * back button and the single button both close every screen above MainActivity while keeping it
 * open. It has no presenter and reads no intent extras.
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

public class ApplyCardScuessActivity extends XActivity {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.but)
    Button but;

    @Override
    public int getLayoutId() {
        return R.layout.activity_applycard_scuess;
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
    }

    @OnClick(R.id.but)
    public void onViewClicked() {
        // Same route as the title bar back button, so both exits end on MainActivity.
        ActivityUtils.finishToActivity(MainActivity.class, false);

    }
}
