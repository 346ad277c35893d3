/*
 * Collects a name and an 18-character ID number, then asks for camera and storage permission
 * before passing them to the AuthPresent presenter for verification. When the screen is started
 * with the boolean extra "school" set, both fields are filled from the stored user info and
 * locked, and the title changes. The values read at submit time are kept in fields, so
 * verifyScuess() can hand them to InteractiveActivity together with the school flag.
 */
package com.velroria.tcsmk.base.user.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.model.AuthPresent;
import com.velroria.tcsmk.base.user.model.VerifyMessageReq;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.face.InteractiveActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class AuthMessageActivity extends XActivity<AuthPresent> {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.cert)
    EditText cert;

    @BindView(R.id.comfir)
    Button comfir;
    private UserMessageResp.DataBean mDataBean;
    boolean isSchool = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to false when the extra is absent, which selects the editable mode.
        isSchool = getIntent().getBooleanExtra("school", false);
        if (isSchool) {
            titleBar.setTitleText("校园认证");
            mDataBean = SharePerfUtils.getUserInforBean(context);
            name.setText(mDataBean.getName());
            cert.setText(mDataBean.getCert_no());
            name.setEnabled(false);
            cert.setEnabled(false);
        } else {
            titleBar.setTitleText("实名认证");

        }
    }

    @Override
    public AuthPresent newP() {
        return new AuthPresent();
    }

    String name1;
    String cert1;
    RxPermissions permissions;

    @OnClick(R.id.comfir)
    public void onViewClicked() {
        name1 = name.getText().toString().trim();
        cert1 = cert.getText().toString().trim();
        if (name1.equals("")) {
            showToast("请输入您的姓名");
            return;
        }
        // Length is checked after trimming, so an entry must be exactly 18 characters; for
        // example, a 15-character number stops here with a toast.
        if (cert1.length() != 18) {
            showToast("请输入18或15位身份证号");
            return;
        }
        VerifyMessageReq req = new VerifyMessageReq();
        req.setName(name1);
        req.setCert_no(cert1);

        /**
         * 动态请求相机权限
         */
        permissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only when both permissions are granted; the
        // request object built above is captured by the callback.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The double-click check runs only after permission is granted, so a
                            // denied request never reaches the presenter.
                            if (!UsualUtils.isFastDoubleClick()) {
                                getP().verifyMessage(req);
                            }
                        } else {
                            Android11ToastUtils.show("获取相机权限失败");
                        }
                    }
                });


    }


    /**
     * Relies on name1 and cert1 from the last submit rather than re-reading the inputs.
     */
    public void verifyScuess() {
        Intent intent = new Intent(this, InteractiveActivity.class);

        intent.putExtra("name", name1);
        intent.putExtra("cert", cert1);
        intent.putExtra("school", isSchool);
        startActivity(intent);

    }
}
