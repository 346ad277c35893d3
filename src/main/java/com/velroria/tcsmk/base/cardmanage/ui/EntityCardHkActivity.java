/*
 * Collects the residential address, household status and mailing choice for a card replacement,
 * submits them through the presenter, and on success opens the photo-upload screen with the
 * returned application id. initData reads the stored user and profile, fills the read-only fields,
 * and wires two radio groups that keep cardState and yzState current. onClicks builds an AC15REq
 * from those states and the address. applyCardScuess is the presenter's callback and either shows
 * the server message or moves on. The date pickers only update their text views and the startdate
 * and enddate fields.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC15REq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.model.EntityCardHkActivityPresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.StringUtils;
import com.velroria.tcsmk.utils.UsualUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 实体卡换卡
 */
public class EntityCardHkActivity extends XActivity<EntityCardHkActivityPresent> {
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_phone)
	TextView tv_phone;
	@BindView(R.id.tv_certno)
	TextView tv_certno;
	@BindView(R.id.tv_card_type_2)
	TextView tv_card_type_2;//开始时间
	@BindView(R.id.tv_card_type_3)
	TextView tv_card_type_3;//结束时间
	@BindView(R.id.et_address)
	EditText et_address;
	@BindView(R.id.rgAgree)
	RadioGroup rgAgree;
	@BindView(R.id.rgyz)
	RadioGroup rgyz;
	@BindView(R.id.ll_yz)
	LinearLayout ll_yz;
	Userbean userbean;
	/**
	 * Holds the start picker's last choice, formatted yyyy/MM/dd; stays empty until a date is
	 * picked.
	 */
	private String startdate = "";
	private String enddate = "";
	/**
	 * Reassigned each time either picker opens, so it refers only to the most recently built
	 * picker.
	 */
	private TimePickerView pvTime;
	/**
	 * "0" while rbyzYes is checked and "1" while rbyzNo is checked; sent as send_type.
	 */
	private String yzState;//邮寄状态
	/**
	 * "0" for rbYes and "1" for rbNo.
	 */
	private String cardState;//户籍状态，作 reside_type 发送

	public EntityCardHkActivity() {

	}



	@Override
	public void initData(Bundle savedInstanceState) {
		// userbean supplies the login name and session id for the request, so a submit only works
		// after initData has run.
		userbean = SharePerfUtils.getUserBean(this);
		// Both states start at "0", so a submit before any radio change sends the values of the
		// "yes" buttons.
		yzState = "0";
		cardState = "0";
		rgAgree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// Any id other than the two buttons leaves cardState unchanged.
				switch (checkedId){
					case R.id.rbNo://不是
						cardState = "1";
						break;
					case R.id.rbYes://是
						cardState = "0";
						break;
				}
			}
		});

		rgyz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				switch (checkedId){
					case R.id.rbyzNo://不同意
						yzState = "1";
						// The extra mailing section is visible only while yzState is "1".
						ll_yz.setVisibility(View.VISIBLE);
						break;
					case R.id.rbyzYes:
						yzState = "0";
						ll_yz.setVisibility(View.GONE);
						break;
				}
			}
		});

		// Profile fields are display-only; the certificate number goes through
		// StringUtils.desensit with mode 1 before it is shown.
		UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
		tv_name.setText(userInforBean.getName());
		tv_certno.setText(StringUtils.desensit(userInforBean.getCert_no(),1));
		tv_phone.setText(userInforBean.getMobile());
	}


	@OnClick({R.id.tv_card_type_2, R.id.tv_card_type_3,R.id.tv_send})
	public void onClicks(View view) {
		switch (view.getId()) {
			case R.id.tv_card_type_2://开始时间
				showstartTimePicker(tv_card_type_2);
				break;
			case R.id.tv_card_type_3://结束时间
				showendTimePicker(tv_card_type_3);
				break;
			case R.id.tv_send://提交相关信息
				// Input is trimmed, so an address of only spaces counts as empty and stops the
				// submit with a toast.
				String address = et_address.getText().toString().trim();
				if (TextUtils.isEmpty(address)) {
					showToast("请填写居住地址");
				} else {
					AC15REq ac15REq = new AC15REq();
					ac15REq.setLogin_name(userbean.getLogin_name());
					ac15REq.setSes_id(userbean.getSes_id());
					ac15REq.setApply_type("2");
					ac15REq.setSend_type(yzState);
					ac15REq.setIs_special("1");
					// The same trimmed text always goes into reside_address, but into address only
					// when yzState is "1"; with rbyzYes checked the request carries no address.
					if(yzState.equals("1")){
						ac15REq.setAddress(et_address.getText().toString().trim());
					}
					ac15REq.setReside_type(cardState);
					ac15REq.setReside_address(address);
					// This check runs after the request is built, so a rapid second tap discards
					// it and nothing is sent.
					if (UsualUtils.isFastDoubleClick()) {
						//短时间多次重复点击无效.
						return;
					}
					getP().applyCard(ac15REq);
				}
				break;
		}

	}
	/**
	 * Opens a year-month-day picker with no date bounds; the choice is written to startdate and to
	 * the given text view.
	 */
	public void showstartTimePicker(TextView textView){

		Calendar maxDate = Calendar.getInstance();
		maxDate.set(2099,12,31);
		//时间选择器
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
				startdate = sdf1.format(date);
				textView.setText(startdate);
			}
		})
				.setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
				.setRangDate(null, null)
				.setTitleText("选择开始日期")
				.build();
		pvTime.show();
	}

	/**
	 * Works like showstartTimePicker but writes enddate and uses the end-date title.
	 */
	public void showendTimePicker(TextView textView){

		Calendar maxDate = Calendar.getInstance();
		maxDate.set(2099,12,31);
		//时间选择器
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
				enddate = sdf1.format(date);
				textView.setText(enddate);
			}
		})
				.setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
				.setRangDate(null, null)
				.setTitleText("选择结束日期")
				.build();
		pvTime.show();
	}
	@Override
	public int getLayoutId() {
		return R.layout.act_entity_card_hk;
	}

	@Override
	public EntityCardHkActivityPresent newP() {
		return new EntityCardHkActivityPresent();
	}

	/**
	 * Navigation needs both a data object and a non-empty apply_id; otherwise the server message
	 * is shown. The whole data bean goes along as "ac05Data", where the photo screen reads its fee
	 * fields. finish() keeps Back from returning to this form.
	 */
	public void applyCardScuess(ApplyCardResp applyCardResp) {
		if (applyCardResp.getData() != null) {
			if (TextUtils.isEmpty(applyCardResp.getData().getApply_id())) {
				showToast(applyCardResp.msg);
			} else {
				startActivity(new Intent(this, EntityCardHkPhotoActivity.class).putExtra("apply_id",
						applyCardResp.getData().getApply_id()).putExtra("ac05Data", applyCardResp.getData()));
				finish();
			}
		} else {
			showToast(applyCardResp.msg);
		}

	}
}
