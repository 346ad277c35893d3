/*
 * Shows the result of a card binding request and refreshes the stored user profile. initData reads
 * the "resut" extra: "2" switches the screen to the failure look with the db_sb icon, the text
 * 绑定失败 and the "msg" extra, and any other value keeps the layout's own content. It then asks
 * BuildCardResultPresent to query user data for the stored login name. queryMessageScuess saves
 * the returned data through SharePerfUtils, where BlindCardActivity and BoundCardActivity read the
 * profile.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.model.BuildCardResultPresent;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class BuildCardResultActivity extends XActivity<BuildCardResultPresent> {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    String result;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blindcard_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key is spelled "resut" on both sides; BlindCardActivity sets it to "1" or "2", and
        // equals below needs it non-null.
        result = getIntent().getStringExtra("resut");
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to MainActivity instead of BlindCardActivity, which is still open
                // below.
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }
        });
        if (result.equals("2")) {
            Drawable drawable = getResources().getDrawable(R.drawable.db_sb);
            // setCompoundDrawables draws using the drawable's bounds, so they are set first;
            // without them the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            text.setCompoundDrawables(null, drawable, null, null);
            text.setText("绑定失败");
            text2.setText(getIntent().getStringExtra("msg"));
        }
        Userbean userBean = SharePerfUtils.getUserBean(this);
        // The profile refresh runs on both outcomes, not only on success.
        if (userBean != null) {
            HomeAdReq req = new HomeAdReq();
            req.setLogin_name(userBean.getLogin_name());
            getP().queryMessage(req);
        }
    }

    @Override
    public BuildCardResultPresent newP() {
        return new BuildCardResultPresent();
    }

    public void queryMessageScuess(UserMessageResp resp) {
        SharePerfUtils.setUserInforBean(this, resp.getData());
    }
}
