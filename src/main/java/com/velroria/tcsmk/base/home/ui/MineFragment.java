/*
 * Shows the "Mine" tab: the locally saved user's nick name, mobile and rounded avatar, or login
 * prompts when nothing is saved, and handles taps on four rows. showUser runs on the first data
 * load, on every resume and whenever the fragment becomes visible again, so edits made on other
 * screens show up when the user returns. The version row asks MineFragmentPresent for an update
 * check, which answers through downApkScuess. The account, security and pay setting rows open
 * their screens only for a logged-in user and otherwise show the login dialog.
 */
package com.velroria.tcsmk.base.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.DownApkResp;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.home.model.MineFragmentPresent;
import com.velroria.tcsmk.base.user.ui.AccountManageActivity;
import com.velroria.tcsmk.base.user.ui.PaySettingActivity;
import com.velroria.tcsmk.base.user.ui.SafeActivity;
import com.velroria.tcsmk.module.base.XFragment;
import com.velroria.tcsmk.utils.GlideRoundTransform;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.UpdataDialog;

/**
 * 我的
 */
public class MineFragment extends XFragment<MineFragmentPresent> {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @BindView(R.id.rl_pay_setting)
    RelativeLayout rlPaySetting;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * Fragments switched with show and hide get no onResume call, so this repeats the refresh when
     * the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * 显示本地保存的用户信息
     */
    private void showUser() {
        // Reads the user through SharePerfUtils, and a null result is treated as logged out.
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(context);
        if (userInforBean != null) {
            nick.setText(userInforBean.getNick_name());
            phone.setText(userInforBean.getMobile());
            // Centre-crops the picture and rounds it with GlideRoundTransform, and shows the
            // wd_mrtx drawable if loading fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.wd_mrtx)
                    .transform(new GlideRoundTransform(context));
            Glide.with(this).load(userInforBean.getPic_url()).apply(options).into(headImg);
        } else {
            nick.setText("未登录");
            phone.setText("点击登录");
            headImg.setImageResource(R.drawable.wd_mrtx);
        }
    }

    @OnClick({R.id.rl_user, R.id.rl_safe, R.id.rl_pay_setting, R.id.rl_version})
    public void onViewClicked(View view) {
        // The update check needs no login, so it returns before the login test that guards the
        // other three rows.
        if (view.getId() == R.id.rl_version) {
            getP().downAPk();
            return;
        }
        if (!isLogin(context)) {
            showLoginDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.rl_user:
                startActivity(new Intent(context, AccountManageActivity.class));
                break;
            case R.id.rl_safe:
                startActivity(new Intent(context, SafeActivity.class));
                break;
            case R.id.rl_pay_setting:
                startActivity(new Intent(context, PaySettingActivity.class));
                break;
        }
    }

    /**
     * Receives the update check's answer: non-null data opens UpdataDialog with the whole reply,
     * and null data means no newer version, so only a toast is shown.
     */
    public void downApkScuess(DownApkResp downApkResp) {
        if (downApkResp.getData() != null) {
            new UpdataDialog(context, downApkResp).show();
        } else {
            showToast("当前已是最新版本");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineFragmentPresent newP() {
        return new MineFragmentPresent();
    }

    /**
     * This fragment does no immersion bar handling: it has no proxy, an empty init, and the
     * feature is disabled.
     */
    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    @Override
    public void getInitImmersionBar() {

    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }
}
