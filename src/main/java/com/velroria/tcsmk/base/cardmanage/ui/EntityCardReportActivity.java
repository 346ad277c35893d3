/*
 * Handles reporting a card as lost. initData fills editable name and certificate fields from
 * stored user info, showing the certificate number in full. Pressing confirm requests storage
 * read/write and camera permissions through PermissionsUtils. Once they are granted, it opens
 * InteractiveActivity with the entered name, certificate and the REPORT_LOSS_ACARD type, then
 * finishes this screen. reportLossCardFail shows the error message as a toast.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.permisson.PermissionsUtils;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.model.EnityCardReportPResent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.face.InteractiveActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class EntityCardReportActivity extends XActivity<EnityCardReportPResent> {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.cert)
    EditText cert;

    /**
     * Result callbacks for the permission check started in judgePermission.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {

            // The name and certificate are read at grant time, so any edits the user made before
            // confirming are what get passed on.
            ActivityUtils.startActivity(new Intent(context, InteractiveActivity.class)
                    .putExtra("name", name.getText().toString().trim())
                    .putExtra("cert", cert.getText().toString().trim())
                    .putExtra("type", AppVariable.REPORT_LOSS_ACARD));
            // Finishing here keeps this form off the back stack once the next step starts.
            finish();
        }

        @Override
        public void forbitedPermissons(String[] permission) {
            // This path explains the blocked permissions in a dialog that points the user to the
            // system settings.
            showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");
        }

        @Override
        public void forbitPermissons() {
            // This path shows only a short toast.
            showToast("您已禁止调用相机的相关权限，如需要使用请前往手机设置");
        }
    };

    @Override
    public EnityCardReportPResent newP() {
        return new EnityCardReportPResent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_entity_card_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(context);
        name.setText(userInforBean.getName());
        cert.setText(userInforBean.getCert_no());
    }

    @OnClick({R.id.bt_confirm})
    public void onClicks(View v) {

        switch (v.getId()) {
            case R.id.bt_confirm:
                judgePermission();

                break;

        }

    }

    private void judgePermission() {
        // All three permissions are requested together, so the next step starts only through
        // passPermissons.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        PermissionsUtils.getInstance().chekPermissions(this,
                permissions, permissionsResult);


    }

    public void reportLossCardSuccess(BaseResp resp) {

    }

    public void reportLossCardFail(NetError error) {

        showToast(error.getMessage());
    }


}
