/*
 * Shows the outcome of a face verification passed in by intent. An int "result" of 0 shows the
 * success icon and fixed text. Any other value shows the failure icon with the "reson" string.
 * Both the title bar back and the back button return to MainActivity.
 */
package com.velroria.tcsmk.widget.face;

import android.graphics.drawable.Drawable;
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

public class FaceResultActivity extends XActivity {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.back)
    Button back;

    int result;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false closes every activity above MainActivity while leaving
                // MainActivity itself open.
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }
        });

        // A missing extra defaults to 1, so it is shown as a failure.
        result = getIntent().getIntExtra("result", 1);
        if (result == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.wd_wc);
            // setCompoundDrawables draws nothing without explicit bounds, so the bounds are set to
            // the drawable's minimum size before it is placed above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            text.setCompoundDrawables(null, drawable, null, null);
            text.setText("认证成功");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.db_sb);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            text.setCompoundDrawables(null, drawable, null, null);
            // If the "reson" extra is absent, getStringExtra returns null and the TextView shows
            // empty text beneath the failure icon.
            text.setText(getIntent().getStringExtra("reson"));
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_result;
    }

    /**
     * The binding class attaches this handler to the back button through a debounced click
     * listener.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        ActivityUtils.finishToActivity(MainActivity.class, false);

    }
}
