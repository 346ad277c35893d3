/*
 * Uploads the portrait and emblem sides of an ID card for a card replacement application, then
 * confirms it. initData takes apply_id, the fee fields and any existing photo URLs from intent
 * extras. Tapping an image sets photoType to 6 or 7, checks permissions, then offers camera or
 * gallery in a bottom popup. onActivityResult base64-encodes the chosen image and sends it with
 * apply_id and photoType through the presenter's upImage. upScuess shows the returned image in the
 * matching view and unlocks submit once the server reports all photos. photoType, imagePath and
 * isbutton are saved in instance state, so a camera round trip that recreates the activity still
 * knows the side and the file.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC07Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.model.EntityCardHkPhotoPresent;
import com.velroria.tcsmk.base.user.bean.AC07Req;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.BitmapUtils;
import com.velroria.tcsmk.utils.GlideEngine;
import com.velroria.tcsmk.utils.ImageUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.CommonDialog;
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

/**
 * 实体卡换卡图片上传
 */
public class EntityCardHkPhotoActivity extends XActivity<EntityCardHkPhotoPresent> {
	@BindView(R.id.iv_sfz_emblem)
	ImageView ivSfzEmblem;
	@BindView(R.id.iv_sfz_person)
	ImageView ivSfzPerson;
	Userbean userbean;

	/**
	 * Set in onClick before each pick, then read both for the upload request and in upScuess to
	 * choose which ImageView shows the result.
	 */
	private int photoType;//6身份证人像面、7身份证国徽面
	/**
	 * Full path of the camera output file, set just before the camera starts and read back in
	 * onActivityResult.
	 */
	private String imagePath;
	private String apply_id;

	/**
	 * From the "acData" extra; when present, its image URLs and fees are used and applyBean's fees
	 * are ignored.
	 */
	private AC09Resp.DataBean dataBean;

	private String cost_fee;
	private String mail_fee;
	private String tr_amt;
	private ApplyCardResp.DataBean applyBean;
	/**
	 * 1 blocks submit with a toast; only upScuess sets it to 0, when the server reports all photos
	 * uploaded.
	 */
	private int isbutton = 1;
	/**
	 * Request code that tells the camera result apart from PictureConfig.CHOOSE_REQUEST in
	 * onActivityResult.
	 */
	private final int REQUEST_CAMERA = 100;

	@Override
	public void initData(Bundle savedInstanceState) {
		userbean = SharePerfUtils.getUserBean(this);
		apply_id = getIntent().getStringExtra("apply_id");
		// Restores the pending upload state after recreation; isbutton defaults to 1, keeping
		// submit locked if the key is absent.
		if (savedInstanceState != null) {
			photoType = savedInstanceState.getInt("photoType");
			imagePath = savedInstanceState.getString("imagePath");
			isbutton = savedInstanceState.getInt("isbutton", 1);
		}
		dataBean = (AC09Resp.DataBean) getIntent().getSerializableExtra("acData");
		applyBean = (ApplyCardResp.DataBean) getIntent().getSerializableExtra("ac05Data");
		// Fees come from dataBean if it exists, else from applyBean; with neither extra, all three
		// stay null.
		if(dataBean != null){
			if (!TextUtils.isEmpty(dataBean.getCard_face_url())) {
				Glide.with(this).load(dataBean.getCard_face_url()).into(ivSfzPerson);
			}
			if (!TextUtils.isEmpty(dataBean.getCard_back_url())) {
				Glide.with(this).load(dataBean.getCard_back_url()).into(ivSfzEmblem);
			}
			cost_fee = dataBean.getCost_fee();
			mail_fee = dataBean.getMail_fee();
			tr_amt = dataBean.getTr_amt();
		}else {
			if(applyBean != null){
				cost_fee = applyBean.getCost_fee();
				mail_fee = applyBean.getMail_fee();
				tr_amt = applyBean.getTr_amt();
			}
		}
	}


	@OnClick(R.id.tv_send)
	public void onClicks(View view) {
		switch (view.getId()) {
			case R.id.tv_send://资料确认并提交
				// Submission shows only a notice dialog, and only after the server has reported
				// all photos uploaded.
				if (isbutton == 1){
					showToast("还有未上传的图片");
				}else {
					showNoticeDialog();
				}
				break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("photoType", photoType);
		outState.putString("imagePath", imagePath);
		outState.putInt("isbutton", isbutton);
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_entity_card_hk_photo;
	}

	@Override
	public EntityCardHkPhotoPresent newP() {
		return new EntityCardHkPhotoPresent();
	}

	@OnClick({R.id.iv_sfz_emblem, R.id.iv_sfz_person})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_sfz_emblem://身份证国徽面
				// photoType must be set before the permission check, because the popup, the upload
				// and upScuess all read it later.
				photoType = 7;
				judgePermission();
				break;
			case R.id.iv_sfz_person://身份证人像面
				photoType = 6;
				judgePermission();
				break;
		}

	}

	@SuppressLint("InflateParams")
	private void showBottomPopupWindow() {
		// Popup with three choices: camera, gallery and cancel.
		CommonPopWindow popWindow = new CommonPopWindow(this);
		View inflate = LayoutInflater.from(EntityCardHkPhotoActivity.this).inflate(R.layout.popup_window_bottom, null);
		popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindow.setContentView(inflate);
		popWindow.setBackgroundDrawable(new ColorDrawable());
		popWindow.setOutsideTouchable(true);
		popWindow.setFocusable(true);

		//设置背景为暗淡
		WindowManager.LayoutParams wlBackGround = getWindow().getAttributes();
		wlBackGround.alpha = 0.7f;
		getWindow().setAttributes(wlBackGround);

		TextView tv_camera = inflate.findViewById(R.id.tv_camera);
		TextView tv_take_photo = inflate.findViewById(R.id.tv_take_photo);
		TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

		tv_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				{
					popWindow.dismiss();
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// File name is the current time to the second plus ".jpg", and the directory
					// is created if missing. imagePath joins path and fileName directly, so
					// PATH_IMAGE_TEMP_PATH must end with a separator to match tempFile.
					final String path = Config.PATH_IMAGE_TEMP_PATH;
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
					String fileName = sdf.format(new Date()) + ".jpg";
					File file = new File(path);
					if (!file.exists()){
						file.mkdirs();
					}
					File tempFile = new File(path, fileName);
					imagePath = path + fileName;
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
						intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.velroria.tcsmk.fileProvider", tempFile));
					} else { //否则使用Uri.fromFile(file)方法获取Uri
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
					}
					context.startActivityForResult(intent, REQUEST_CAMERA);
				}
			}
		});

		tv_take_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				{
					popWindow.dismiss();
					// Single-image gallery pick with compression on; onActivityResult later reads
					// the compressed file path.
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
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				{
					popWindow.dismiss();
				}
			}
		});

		//添加pop窗口关闭事件
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs for every dismissal, including the three buttons and outside touches, so
				// the window never stays dimmed.
				WindowManager.LayoutParams wl = getWindow().getAttributes();
				wl.alpha = 1.0f;
				getWindow().setAttributes(wl);
			}
		});

		// The popup is anchored to ll_user_message and shown at the bottom of the screen.
		View parent = findViewById(R.id.ll_user_message);
		popWindow.setAnimationStyle(R.style.PopupBottomAnim);
		popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	private void judgePermission() {
		String[] permissions = new String[]{
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA
		};

		// The popup opens only through passPermissons; either forbidden callback shows a dialog or
		// a toast instead.
		PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
	}

	PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
		@Override
		public void passPermissons() {
			showBottomPopupWindow();
		}

		@Override
		public void forbitedPermissons(String[] permissions) {
			showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");
		}

		@Override
		public void forbitPermissons() {
			showToast("您已禁止调用相机的相关权限，如需要使用请前往手机设置");
		}
	};

	/**
	 * Confirming goes straight to EntityCardSuccessActivity and finishes this screen; no request
	 * is sent from here. The close button only dismisses the dialog, leaving the user on this
	 * page.
	 */
	public void showNoticeDialog(){
		CommonDialog dialog = new CommonDialog(context,"换卡通知", "根据规定，我们将检查您的市民卡是否是人为损坏，若为人为损坏您将个人承担市民卡工本费",1);
		dialog.setCancelable(false);
		dialog.setCloseClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveText("确定");
		dialog.setSumbitClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				startActivity(new Intent(EntityCardHkPhotoActivity.this,EntityCardSuccessActivity.class));
				finish();
			}
		});
		dialog.show();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//图片选择
		if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

			// 图片选择结果回调
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			// Single selection mode was requested, so only the first item is used.
			LocalMedia localMedia = selectList.get(0);
			// Reads the compressed copy rather than the original file.
			byte[] bytes = ImageUtils.file2byte(localMedia.getCompressPath());
			String imgStr = Base64.encodeToString(bytes, Base64.DEFAULT);
			Userbean userbean = SharePerfUtils.getUserBean(this);
			showLoadDialog("");
			AC07Req ac07Req = new AC07Req();
			ac07Req.setApply_id(apply_id);
			ac07Req.setPhoto_type(String.valueOf(photoType));
			ac07Req.setSuffix("jpg");
			ac07Req.setImg(imgStr);
			ac07Req.setLogin_name(userbean.getLogin_name());
			getP().upImage(ac07Req);

			//拍照部分
		} else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
			try {
				// The camera file goes through BitmapUtils.changeImageBitmap before its bytes are
				// read. Any exception in this block hides the progress dialog and asks the user to
				// upload again.
				BitmapUtils.changeImageBitmap(imagePath);
				byte[] bytes = ImageUtils.file2byte(imagePath);
				String imgStr = Base64.encodeToString(bytes, Base64.DEFAULT);
				Userbean userbean = SharePerfUtils.getUserBean(context);
				showLoadDialog("");
				AC07Req ac07Req = new AC07Req();
				ac07Req.setApply_id(apply_id);
				ac07Req.setPhoto_type(String.valueOf(photoType));
				ac07Req.setSuffix("jpg");
				ac07Req.setImg(imgStr);
				ac07Req.setLogin_name(userbean.getLogin_name());
				getP().upImage(ac07Req);
			} catch (Exception e) {
				e.printStackTrace();
				hideProgressDialog();
				showToast("照片读取失败，请重新上传");
			}

		}
	}

	/**
	 * Presenter callback after upImage. The image goes to the view matching the current photoType:
	 * 6 for portrait, 7 for emblem. A null data object changes nothing.
	 */
	public void upScuess(AC07Resp ac07Resp) {
		if(ac07Resp.getData() != null){
			if (photoType == 6 ) {
				Glide.with(this).load(ac07Resp.getData().getImg_url()).into(ivSfzPerson);
			} else if(photoType == 7){
				Glide.with(this).load(ac07Resp.getData().getImg_url()).into(ivSfzEmblem);

			}
			// getAllPhoto of "0" marks every required photo as uploaded and unlocks submit; other
			// values leave isbutton as it was.
			if (ac07Resp.getData().getAllPhoto().equals("0")){
				isbutton =0;
				showToast(ac07Resp.msg);
			}
		}


	}
}
