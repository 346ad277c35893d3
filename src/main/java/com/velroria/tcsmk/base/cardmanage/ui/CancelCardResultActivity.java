/*
 * Shows the outcome of a card cancellation. Based on the "resut" extra, it swaps the success
 * layout for a failure icon and message, and its back button returns to MainActivity.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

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

public class CancelCardResultActivity extends XActivity {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    String result;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancelcard_comfir;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes every activity above MainActivity; false keeps MainActivity itself
                // open.
                ActivityUtils.finishToActivity(MainActivity.class,false);
            }
        });
        result=getIntent().getStringExtra("resut");
        // "2" marks a failed cancellation; the layout shows success by default
        if (result.equals("2")) {
            Drawable drawable = getResources().getDrawable(R.drawable.db_sb);
            // setCompoundDrawables draws using the drawable's bounds, so without setting them the
            // icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            text.setCompoundDrawables(null,drawable,null,null);
            text.setText("注销失败");
            text2.setText(getIntent().getStringExtra("msg"));
        }

    }

    @Override
    public Object newP() {
        return null;
    }

}
