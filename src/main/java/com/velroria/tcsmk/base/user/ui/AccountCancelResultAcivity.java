/*
 * Final screen after a successful account cancellation; both ways out return the user to
 * MainActivity. The back arrow unwinds to the existing MainActivity. The confirm button also
 * finishes that MainActivity and starts a new one.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class AccountCancelResultAcivity extends XActivity {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.comfir)
    Button comfir;

    @Override
    public void initData(Bundle savedInstanceState) {

      titleBar.setBackClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // With false, MainActivity itself is kept and only the activities above it are
              // finished.
              ActivityUtils.finishToActivity(MainActivity.class, false);
          }
      });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountcancel_result;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.comfir)
    public void onViewClicked() {
        // With true, the existing MainActivity is finished too, so the intent below starts a fresh
        // one.
        ActivityUtils.finishToActivity(MainActivity.class, true);
        Intent intent = new Intent(AccountCancelResultAcivity.this,MainActivity.class);
        startActivity(intent);
    }
}
