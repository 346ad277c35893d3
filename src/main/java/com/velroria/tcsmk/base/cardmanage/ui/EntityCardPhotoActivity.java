/*
 * Collects document photos for a card application and uploads them one at a time. Tapping an image
 * stores its code in photoType. After the permission check, a bottom popup offers a camera capture
 * or a gallery pick. onActivityResult reads the chosen file, Base64-encodes it and sends it
 * through the presenter as an AC07Req with apply_id and the saved login name. upScuess takes the
 * upload response and shows the returned URL in the view matching photoType. Once the response
 * reports allPhoto "0", it unlocks the next step. photoType must not change between a tap and its
 * result.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC07Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.model.EntityCardPhotoPresent;
import com.velroria.tcsmk.base.user.bean.AC07Req;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.BitmapUtils;
import com.velroria.tcsmk.utils.GlideEngine;
import com.velroria.tcsmk.utils.ImageUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.CommonPopWindow;
import com.velroria.tcsmk.widget.Config;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EntityCardPhotoActivity extends XActivity<EntityCardPhotoPresent> {
    @BindView(R.id.iv_sfz_person)
    ImageView iv_sfz_person;
    @BindView(R.id.iv_sfz_emblem)
    ImageView iv_sfz_emblem;
    @BindView(R.id.ll_hkb)
    LinearLayout ll_hkb;
    @BindView(R.id.iv_hkb_person)
    ImageView iv_hkb_person;
    @BindView(R.id.iv_hkb_emblem)
    ImageView iv_hkb_emblem;
    @BindView(R.id.rl_sb_photo)
    RelativeLayout rl_sb_photo;
    @BindView(R.id.img_sb_photo)
    ImageView img_sb_photo;
    @BindView(R.id.img_km_photo)
    ImageView img_km_photo;
    @BindView(R.id.tv_send)
    Button tv_send;
    /**
     * Path of the camera output file, set when the capture is launched and read back when the
     * REQUEST_CAMERA result arrives.
     */
    private String imagePath;
    /**
     * Taken from the launching intent and sent with every upload.
     */
    private String apply_id;
    /**
     * Earlier uploads passed in as "acData", used only to fill the image views when the screen
     * opens.
     */
    private AC09Resp.DataBean dataBean;
    /**
     * Set by the tapped image before the picker opens and read again when the result arrives, so
     * it must not change while a pick or capture is pending; it, imagePath and isbutton are kept
     * across a recreation in onSaveInstanceState.
     */
    private int photoType;//0表示人像 1表示国徽 2户口本人 3户口本国徽 4户口本扣满照片 5社保卡签发照
    /**
     * "0" shows the household-register block and hides the card-photo row, and "1" does the
     * reverse. Any other value, including null, leaves the layout's own visibility.
     */
    private String hkState;
    /**
     * A value of 1 blocks the next step. Only a response with allPhoto "0" sets it to 0, and
     * nothing shown here sets it back.
     */
    private int isbutton = 1;
    @Override
    public void initData(Bundle savedInstanceState) {
        hkState = getIntent().getStringExtra("hkState");
        apply_id = getIntent().getStringExtra("apply_id");
        // Restores the state saved in onSaveInstanceState. Without the key, isbutton falls back to
        // 1, so the next step stays blocked.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
            imagePath = savedInstanceState.getString("imagePath");
            isbutton = savedInstanceState.getInt("isbutton", 1);
        }
        // The constant is the receiver of equals, so a missing extra compares false instead of
        // throwing.
        if ("0".equals(hkState)){
            rl_sb_photo.setVisibility(View.GONE);
            ll_hkb.setVisibility(View.VISIBLE);
        }else if("1".equals(hkState)){
            rl_sb_photo.setVisibility(View.VISIBLE);
            ll_hkb.setVisibility(View.GONE);
        }
        // When the extra is absent the cast yields null, and the prefill below is skipped.
        dataBean= (AC09Resp.DataBean) getIntent().getSerializableExtra("acData");
        if (dataBean!=null){
            if (!TextUtils.isEmpty(dataBean.getApply_cert_face_url()))
                Glide.with(this).load(dataBean.getApply_cert_face_url()).into(iv_sfz_person);//身份证人像
            if (!TextUtils.isEmpty(dataBean.getFace_active_url()))
                Glide.with(this).load(dataBean.getFace_active_url()).into(img_km_photo);//扣满照片
            if (!TextUtils.isEmpty(dataBean.getHousehold_master_url()))
                Glide.with(this).load(dataBean.getHousehold_master_url()).into(iv_hkb_person);//户口本人
            if (!TextUtils.isEmpty(dataBean.getHousehold_self_url()))
                Glide.with(this).load(dataBean.getHousehold_self_url()).into(iv_hkb_emblem);//户口本国徽面
        }
    }
    /**
     * Does nothing when the response has no data. The target view comes from whatever photoType is
     * when this runs, not from anything in the response.
     */
    public void upScuess(AC07Resp resp){
        if (resp.getData()!=null) {
            if (photoType == 0) {
             Glide.with(this).load(resp.getData().getImg_url()).into(iv_sfz_person);
            } else if (photoType == 1) {
             Glide.with(this).load(resp.getData().getImg_url()).into(iv_sfz_emblem);
            } else if (photoType == 2) {
                Glide.with(this).load(resp.getData().getImg_url()).into(iv_hkb_person);
            } else if (photoType == 3) {
                Glide.with(this).load(resp.getData().getImg_url()).into(iv_hkb_emblem);
            } else if (photoType == 4) {
                Glide.with(this).load(resp.getData().getImg_url()).into(img_km_photo);
            } else if (photoType == 5) {
                Glide.with(this).load(resp.getData().getImg_url()).into(img_sb_photo);
            }
            // Only "0" unlocks the next step and shows the server's message; any other value
            // leaves isbutton as it was.
            if (resp.getData().getAllPhoto().equals("0")) {
                isbutton = 0;
                showToast(resp.msg);
            }
        }
    }
    @OnClick({R.id.iv_sfz_person, R.id.iv_sfz_emblem, R.id.iv_hkb_person, R.id.iv_hkb_emblem, R.id.img_sb_photo, R.id.img_km_photo,R.id.tv_send})
    public void onClicks(View view) {
        // Each image case sets photoType before judgePermission, because the later pick result
        // reads it to choose the photo_type sent to the server.
        switch (view.getId()) {
            case R.id.iv_sfz_person://身份证人像面
                photoType = 0;
                judgePermission();
                break;
            case R.id.iv_sfz_emblem://身份证国徽面
                photoType = 1;
                judgePermission();
                break;
            case R.id.iv_hkb_person://户口本人像
                photoType = 2;
                judgePermission();
                break;
            case R.id.iv_hkb_emblem://户口本国徽
                photoType = 3;
                judgePermission();
                break;
            case R.id.img_sb_photo://本人社保卡签发照
                photoType = 5;
                judgePermission();
                break;
            case R.id.img_km_photo://扣满照片
                photoType = 4;
                judgePermission();
                break;
            case R.id.tv_send://下一步
                // While isbutton is 1 the user stays here with a toast; no request is made.
                if (isbutton==1){
                    showToast("还有未上传的图片");
                }else {
                    Intent intent = new Intent(this, EntityCardSuccessActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the success screen skips
                    // it.
                    finish();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Request code for the system camera; the gallery picker uses PictureConfig.CHOOSE_REQUEST,
     * and onActivityResult tells the two apart by these values.
     */
    private final int REQUEST_CAMERA = 100;

    /**
     * 判断是否含有必要权限
     */
    private void judgePermission() {
        //要申请的存储和相机权限
        String[] needPermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // The check does not return a result here; its outcome arrives on permissionsResult, and
        // only passPermissons opens the popup.
        PermissionsUtils.getInstance().chekPermissions(this, needPermissions, permissionsResult);

    }

    /**
     * 权限申请回调
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            showBottomPopupWindow();
        }

        @Override
        public void forbitedPermissons(String[] permissions) {
            showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");
        }

        //用户禁止
        @Override
        public void forbitPermissons() {
            showToast("您已禁止调用相机的相关权限，如需要使用请前往手机设置");
        }

    };

    /**
     * Dims the activity window to alpha 0.7 while the popup is open. Each of the three choices
     * calls dismiss, and the dismiss listener restores alpha 1.0, so the dimming never outlives
     * the popup.
     */
    private void showBottomPopupWindow() {
        final CommonPopWindow popupWindow = new CommonPopWindow(this);
        View upView = LayoutInflater.from(this).inflate(R.layout.popup_window_bottom, null);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(upView);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置点击popupwindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置popUpWindow弹出窗体的背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        TextView tv_camera = upView.findViewById(R.id.tv_camera);
        TextView tv_take_photo = upView.findViewById(R.id.tv_take_photo);
        TextView tv_cancel = upView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //创建拍照存储的图片文件
                String cameraImagePath = Config.PATH_IMAGE_TEMP_PATH;
                // The 14-digit yyyyMMddHHmmss name has one-second precision, so two captures in
                // the same second reuse one file name.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String imageFileName = dateFormat.format(new Date()) + ".jpg";
                File dirfile = new File(cameraImagePath);
                if (!dirfile.exists()) {
                    dirfile.mkdirs();
                }
                File file = new File(cameraImagePath, imageFileName);
                // The path is recorded before launching the camera because the result intent
                // carries no file location; onActivityResult reads the picture from this path.
                imagePath = cameraImagePath + imageFileName;
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(context, "com.velroria.tcsmk.fileProvider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    Uri uri = Uri.fromFile(file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                context.startActivityForResult(intent, REQUEST_CAMERA);
            }
        });
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Gallery pick of a single image with compression on and the in-picker camera off.
                // The result comes back under PictureConfig.CHOOSE_REQUEST, and the handler reads
                // the compressed path, which relies on compress(true).
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .rotateEnabled(false)
                        .compress(true)
                        .isCamera(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 设置popUpWindow弹出窗体消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        View parent = findViewById(R.id.ll_user_message);
        popupWindow.setAnimationStyle(R.style.PopupBottomAnim);
        // 显示
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Single selection mode means the list holds one item, so only index 0 is read.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            byte[] imageBytes = ImageUtils.file2byte(selectList.get(0).getCompressPath());
            // DEFAULT encoding breaks the Base64 text into lines every 76 characters; the server
            // receives it in that form.
            String img = android.util.Base64.encodeToString(imageBytes, android.util.Base64.DEFAULT);
            Userbean userbean = SharePerfUtils.getUserBean(this);
            // The loading dialog is shown before the presenter call and stays up until something
            // hides it.
            showLoadDialog("");
            AC07Req ac07Req = new AC07Req();
            ac07Req.setApply_id(apply_id);
            // The code is sent as text; for example, a tap on img_km_photo sets photoType to 4 and
            // sends "4".
            ac07Req.setPhoto_type(String.valueOf(photoType));
            ac07Req.setSuffix("jpg");
            ac07Req.setImg(img);
            ac07Req.setLogin_name(userbean.getLogin_name());
            getP().upImage(ac07Req);
        }else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
            //压缩Bitmap并且保存
            try {
                // Recompresses the captured file in place, so the bytes read next are the reduced
                // image.
                BitmapUtils.changeImageBitmap(imagePath);
                byte[] imageBytes = ImageUtils.file2byte(imagePath);
                //Base64 转码
                String img = android.util.Base64.encodeToString(imageBytes, android.util.Base64.DEFAULT);
                Userbean userbean = SharePerfUtils.getUserBean(context);
                showLoadDialog("");
                AC07Req ac07Req = new AC07Req();
                ac07Req.setApply_id(apply_id);
                ac07Req.setPhoto_type(String.valueOf(photoType));
                ac07Req.setSuffix("jpg");
                ac07Req.setImg(img);
                ac07Req.setLogin_name(userbean.getLogin_name());
                getP().upImage(ac07Req);
            }catch (Exception e){
                e.printStackTrace();
                hideProgressDialog();
                showToast("照片读取失败，请重新上传");
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match those read back in initData; photoType and imagePath must survive so a
        // pending result can still be matched to its image and file.
        outState.putInt("photoType", photoType);
        outState.putString("imagePath", imagePath);
        outState.putInt("isbutton", isbutton);
    }

    @Override
    public EntityCardPhotoPresent newP() {
        return new EntityCardPhotoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_entity_card_photo;
    }
}
