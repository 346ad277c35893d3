/*
 * Profile screen for the logged-in user: it shows nickname, phone and a rounded avatar from the
 * stored profile, and it handles avatar changes, nickname changes, account cancellation, phone
 * change and logout. The avatar flow runs from a bottom popup, through the camera or, once storage
 * permission is granted, the gallery, to onActivityResult. There the picked file is Base64-encoded
 * and uploaded by the presenter, and upScuess stores and shows the returned URL. Nickname changes
 * arrive from ChangeNickDialog through ItemClick. Both change paths write back to the same stored
 * profile that initData reads.
 */
package com.velroria.tcsmk.base.user.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.HeadImgReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AccountManagePresent;
import com.velroria.tcsmk.base.user.model.HeadImageResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.GlideEngine;
import com.velroria.tcsmk.utils.GlideRoundTransform;
import com.velroria.tcsmk.utils.ImageUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.ChangeNickDialog;
import com.velroria.tcsmk.widget.CommonPopWindow;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 个人信息页面
 */
public class AccountManageActivity extends XActivity<AccountManagePresent> implements ChangeNickDialog.ClickCallBack {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cancel_accout)
    RelativeLayout cancelAccout;
    @BindView(R.id.change_phone)
    RelativeLayout changePhone;
    @BindView(R.id.checkout)
    TextView checkout;

    private final int REQUEST_CAMERA = 100;
    RxPermissions permissions;


    /**
     * 存储权限回调，通过后打开相册
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Compression must stay on, because the CHOOSE_REQUEST branch of onActivityResult
            // uploads the compressed file path. The request code must match that case.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .rotateEnabled(false)
                    .compress(true)
                    .isCamera(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        @Override
        public void forbitedPermissons(String[] deniedPermissions) {
            // This denial path shows a dialog that asks the user to grant the permissions in
            // system settings.
            showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");
        }

        @Override
        public void forbitPermissons() {
            // This denial path only shows a toast.
            showToast("您已禁止调用相机的相关权限，如需要使用请前往手机设置");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // With no stored profile, the labels keep their layout text and no avatar load is started.
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
        if(userInforBean != null){
            nick.setText(userInforBean.getNick_name());
            phone.setText(userInforBean.getMobile());

            // The image is centre-cropped, then rounded; if loading fails, the default avatar
            // wd_mrtx is shown.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.wd_mrtx)
                    .transform(new GlideRoundTransform(context));
            Glide.with(AccountManageActivity.this)
                    .load(userInforBean.getPic_url())
                    .apply(options)
                    .into(headImg);
        }

        permissions = new RxPermissions(AccountManageActivity.this);
    }

    @Override
    public AccountManagePresent newP() {
        return new AccountManagePresent();
    }

    /**
     * 申请存储权限
     */
    private void judgePermission1() {
        // On grant, permissionsResult.passPermissons opens the gallery.
        String[] requestPermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        PermissionsUtils.getInstance().chekPermissions(AccountManageActivity.this, requestPermissions, permissionsResult);
    }


    @OnClick({R.id.head_img, R.id.nick, R.id.cancel_accout, R.id.change_phone, R.id.checkout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_img:
                showBottomPopupWindow();
                break;
            case R.id.nick:
                showPupwindow();
                break;
            case R.id.cancel_accout:
                Intent intent = new Intent(this, AccountCancelMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.change_phone:
                Intent intent1 = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent1);
                break;
            case R.id.checkout:
                // Logout removes both stored user entries, finishes every activity and then starts
                // LoginActivity, so the login screen is left as the only one.
                SharePerfUtils.remove(AccountManageActivity.this, AppVariable.USER_BEAN);
                SharePerfUtils.remove(AccountManageActivity.this,AppVariable.USER_INFOR_BEAN);
                ActivityUtils.finishAllActivities();
                Intent intent2 = new Intent(this, LoginActivity.class);
                startActivity(intent2);
                break;
        }
    }

    private void showBottomPopupWindow() {
        final CommonPopWindow popWindow = new CommonPopWindow(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_window_bottom, null);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(inflate);
        // An empty ColorDrawable gives the popup a background, which PopupWindow needs on older
        // Android versions for outside taps to dismiss it.
        ColorDrawable dw = new ColorDrawable();
        popWindow.setBackgroundDrawable(dw);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);

        //产生灰色背景
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is dimmed to 0.7 alpha. The dismiss listener below restores 1.0, so each way
        // of closing the popup, including every option's dismiss call, undims the screen.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        TextView tvCamera = inflate.findViewById(R.id.tv_camera);
        TextView tvTakePhoto = inflate.findViewById(R.id.tv_take_photo);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();

                // On API 30 and above, the camera opens only after all-files access is granted;
                // otherwise a dialog is shown. Below 30 it opens at once. REQUEST_CAMERA must match
                // the camera case in onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        PictureSelector.create(context)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    } else {
                        showAndroid11Dialog();
                    }
                } else {
                    PictureSelector.create(context)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(PictureConfig.REQUEST_CAMERA);
                }
            }
        });


        // This option opens the gallery, but only through the storage permission check.
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                judgePermission1();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        //PopupWindow消失的时候让背景恢复原状
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        popWindow.setAnimationStyle(R.style.PopupBottomAnim);

        // The popup is anchored at the bottom of ll_user_message, so that id must exist in this
        // activity's layout.
        popWindow.showAtLocation((View) findViewById(R.id.ll_user_message),
                Gravity.BOTTOM, 0, 0);
    }

    private String imagePath;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns another result code and is ignored. In both cases
        // only the first item is read, because both pickers return a single image.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = null;
            byte[] photoBytes = null;
            Userbean userBean;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The gallery path uses the compressed file, which exists because
                    // passPermissons enables compression.
                    photoBytes = ImageUtils.file2byte(selectList.get(0).getCompressPath());
                    // Base64.DEFAULT inserts line breaks: a 3000-byte file becomes 4000
                    // characters, plus a newline after every 76.
                    String img = Base64.encodeToString(photoBytes, Base64.DEFAULT);
                    userBean = SharePerfUtils.getUserBean(context);
                    // The loading dialog opened here is closed in upScuess.
                    showLoadDialog("");
                    HeadImgReq req = new HeadImgReq();
                    // The suffix is always jpg, whatever format was picked.
                    req.setSuffix("jpg");
                    req.setImg(img);
                    req.setLogin_name(userBean.getLogin_name());
                    getP().upImage(req);

                    break;

                case PictureConfig.REQUEST_CAMERA:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The camera result has no compression, so the original path is read.
                    photoBytes = ImageUtils.file2byte(selectList.get(0).getPath());
                    String img_photo = Base64.encodeToString(photoBytes, Base64.DEFAULT);
                    userBean = SharePerfUtils.getUserBean(context);
                    showLoadDialog("");
                    HeadImgReq reqCamera = new HeadImgReq();
                    reqCamera.setSuffix("jpg");
                    reqCamera.setImg(img_photo);
                    reqCamera.setLogin_name(userBean.getLogin_name());
                    getP().upImage(reqCamera);

                    break;
            }
        }
    }

    /**
     * The returned URL is also written into the stored profile, when one is stored, so the new
     * avatar shows the next time this screen starts.
     */
    public void upScuess(HeadImageResp resp){

        // Closes the loading dialog opened before the upload in onActivityResult.
        hideProgressDialog();
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
        if (userInforBean != null) {
            userInforBean.setPic_url(resp.getData().getPic_url());

            SharePerfUtils.setUserInforBean(this,userInforBean);
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.wd_mrtx)
                .transform(new GlideRoundTransform(context));
        // The avatar is reloaded straight from the response URL with the same options as initData,
        // so it updates even when no profile is stored.
        Glide.with(AccountManageActivity.this)
                .load(resp.getData().getPic_url())
                .apply(options)
                .into(headImg);
    }

    /**
     * Kept so that a second tap on the nickname while the dialog is open does not stack another
     * one.
     */
    ChangeNickDialog dialog;

    private void showPupwindow() {
        // If the dialog is already showing, nothing happens.
        if (dialog != null && dialog.isShowing()) {

        } else {
            dialog = new ChangeNickDialog(this, this);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full-width at the bottom of the screen; these attributes are set before show.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.show();
        }
    }

    /**
     * Called by ChangeNickDialog with the new name. The stored profile (when one is stored) and the
     * label are updated here.
     */
    @Override
    public void ItemClick(String nickName) {

        // With no stored profile, only the label changes. This method does not send the new name
        // to the server.
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
        if (userInforBean != null) {
            userInforBean.setNick_name(nickName);
            SharePerfUtils.setUserInforBean(this,userInforBean);
        }

        nick.setText(nickName);
    }
}
