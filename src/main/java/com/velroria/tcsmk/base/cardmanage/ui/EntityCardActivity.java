/*
 * Collects a physical card application and sends it through the presenter. initData fills in the
 * name, masked certificate number and phone from the stored user info. Unless the launching intent
 * carries a "retype" extra, it also sends an AC05Req. Two radio groups keep string codes in
 * hkState and yzState, and onClicks copies them into an AC06Req together with the typed addresses
 * before calling applyCard. applyCardScuess takes the ApplyCardResp and, when it carries an
 * apply_id, opens EntityCardPhotoActivity and closes this screen. The two date pickers only write
 * the picked date into their TextView and into startdate or enddate.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC05Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC06Req;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.model.EntityCardPresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.StringUtils;
import com.velroria.tcsmk.utils.UsualUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EntityCardActivity extends XActivity<EntityCardPresent> {
    @BindView(R.id.ll_yz)
    LinearLayout ll_yz;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_certno)
    TextView tv_certno;
    @BindView(R.id.tv_card_type_2)
    TextView tv_card_type_2;
    @BindView(R.id.tv_card_type_3)
    TextView tv_card_type_3;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.rgAgree)
    RadioGroup rgAgree;
    /**
     * Code for the rgAgree choice, "0" for rbYes and "1" for rbNo. It is sent as reside_type and
     * handed to the photo screen as the "hkState" extra.
     */
    private String hkState;
    /**
     * Code for the rgyz choice, "0" for rbyzYes and "1" for rbyzNo. It is sent as send_type, and
     * only "1" makes the mailing address in et_yz_address required.
     */
    private String yzState;
    @BindView(R.id.rbyzNo)
    RadioButton rbyzNo;
    @BindView(R.id.rbyzYes)
    RadioButton rbyzYes;
    @BindView(R.id.rgyz)
    RadioGroup rgyz;
    @BindView(R.id.et_yz_address)
    EditText et_yz_address;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @Override
    public int getLayoutId() {
        return R.layout.act_entity_card;
    }

    @Override
    public EntityCardPresent newP() {
        return new EntityCardPresent();
    }

    private TimePickerView pvTime;

    /**
     * Last picked start and end dates in yyyy/MM/dd form; both stay empty strings until a date is
     * picked.
     */
    private String startdate="";
    private String enddate="";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both codes start at "0", and the listeners below change them only on a checked change.
        // If the user never touches a group, its request field goes out as "0".
        hkState="0";
        yzState="0";
        rgAgree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYes: //同意
                        hkState = "0";
                        break;
                    case R.id.rbNo: //不同意
                        hkState = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        rgyz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbyzYes: //网点取卡
                        yzState = "0";
                        // Choosing pickup hides ll_yz, the block holding the mailing address box,
                        // and rewrites tv_desc. Choosing mail shows ll_yz again with its own
                        // tv_desc text.
                        ll_yz.setVisibility(View.GONE);
                        tv_desc.setText("温馨提示：您选择网点取卡，审核通过，制卡完成后，需要您到市民卡服务营业厅进行取卡" +
                                " 地址：示例省示例市示例路1号市民卡服务中心");
                        break;
                    case R.id.rbyzNo: //邮寄取卡
                        yzState = "1";
                        ll_yz.setVisibility(View.VISIBLE);
                        tv_desc.setText("温馨提示：您选择邮寄取卡，审核通过后，需要您支付邮寄费用。并在下方填写详细的邮寄地址（仅支持市内邮寄）。");
                        break;
                    default:
                        break;
                }
            }
        });

        // Name and mobile are shown as stored. The certificate number passes through
        // StringUtils.desensit with mode 1 before display.
        UserMessageResp.DataBean userInforBean= SharePerfUtils.getUserInforBean(EntityCardActivity.this);
        tv_name.setText(userInforBean.getName());
        tv_certno.setText(StringUtils.desensit(userInforBean.getCert_no(),1));
        tv_phone.setText(userInforBean.getMobile());

        // The AC05Req is sent only when "retype" is absent or empty. It uses the same card_type
        // "200" and apply_type "0" that onClicks later puts in the AC06Req.
        if(TextUtils.isEmpty(getIntent().getStringExtra("retype"))){
            AC05Req req=new AC05Req();
            Userbean userbean= SharePerfUtils.getUserBean(EntityCardActivity.this);
            req.setLogin_name(userbean.getLogin_name());
            req.setSes_id(userbean.getSes_id());
            req.setCard_type("200");
            req.setApply_type("0");
            getP().applyJyCard(req);
        }

    }

    /**
     * Moves on only when resp has data and that data has a non-empty apply_id. With no data, or
     * with data whose apply_id is null or "", it shows resp.msg and the user stays on this screen.
     */
    public void applyCardScuess(ApplyCardResp resp){
        if(resp.getData()!=null){
            if(TextUtils.isEmpty(resp.getData().getApply_id())){
                showToast(resp.msg);
            }else{
                // hkState is read at this moment, so the photo screen gets the rgAgree choice as
                // it stands when the response arrives. finish() takes this screen off the back
                // stack.
                startActivity(new Intent(this, EntityCardPhotoActivity.class).putExtra("hkState",hkState).putExtra("apply_id",resp.getData().getApply_id()));
                finish();
            }
        }else{
            showToast(resp.msg);
        }


    }

    /**
     * 时间选择弹窗：
     */
    public void showstartTimePicker(TextView tv) {
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        // Each call builds a new picker and overwrites pvTime. setType shows only year, month and
        // day, and setRangDate(null, null) applies no range limit. On a pick, the date is
        // formatted with yyyy/MM/dd, giving zero-padded parts such as year/03/05.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //年月日
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                startdate = sdf.format(date);
                tv.setText(startdate);
            }

        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(null, null).setTitleText("选择开始日期").build();

        pvTime.show();
    }
    
    /**
     * Same picker as showstartTimePicker, except the picked date goes into enddate and the title
     * differs.
     */
    public void showendTimePicker(TextView tv) {
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //年月日
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                enddate = sdf.format(date);
                tv.setText(enddate);
            }

        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(null, null).setTitleText("选择结束日期").build();

        pvTime.show();
    }

    /**
     * The two date views only open pickers. Only tv_send builds and sends a request, after its
     * checks pass.
     */
    @OnClick({R.id.tv_send, R.id.tv_card_type_2, R.id.tv_card_type_3})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_card_type_2: //开始日期
                showstartTimePicker(tv_card_type_2);
                break;
            case R.id.tv_card_type_3: //结束日期
                showendTimePicker(tv_card_type_3);
                break;
            case R.id.tv_send: //下一步
                // The residence address is trimmed first, so whitespace alone counts as empty. In
                // that case a toast is shown and no request is built.
                String add=et_address.getText().toString().trim();
                if(TextUtils.isEmpty(add)){
                    showToast("请填写居住地址");
                    return;
                }
                AC06Req req=new AC06Req();
                Userbean userbean= SharePerfUtils.getUserBean(EntityCardActivity.this);
                req.setLogin_name(userbean.getLogin_name());
                req.setSes_id(userbean.getSes_id());
                req.setCard_type("200");
                req.setApply_type("0");
                req.setSend_type(yzState);
                // is_special is set to "1" on every request sent from this screen.
                req.setIs_special("1");
                // The mailing address is checked and set only for mail (yzState "1"). For pickup,
                // the request's address is left unset.
                if(yzState.equals("1")){
                    if(TextUtils.isEmpty(et_yz_address.getText().toString().trim())){
                        showToast("请填写邮寄地址");
                        return;
                    }
                    req.setAddress(et_yz_address.getText().toString().trim());
                }
                req.setReside_address(add);
                req.setReside_type(hkState);
                // A tap that UsualUtils.isFastDoubleClick reports as a fast repeat is dropped
                // silently, so applyCard is not sent twice for one quick double tap.
                if(!UsualUtils.isFastDoubleClick()) {
                    getP().applyCard(req);
                }
                break;
            default:
                break;
        }
    }
}
