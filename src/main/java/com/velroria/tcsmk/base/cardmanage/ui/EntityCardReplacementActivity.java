/*
 * Collects a physical-card replacement request and sends it through the presenter. initData fills
 * the name, masked certificate number and phone from stored user info. It also keeps two "0"/"1"
 * string flags in step with the radio groups. Pressing send checks the address fields, then opens
 * a fee notice dialog. Confirming builds an AC15REq from the flags and addresses and passes it to
 * applyCard. applyCardScuess keeps the response and calls getAC09, and getAC19Success opens
 * EntityCardGressActivity with the returned data.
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

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC15REq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.model.EntityCardReplacementPresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.StringUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.CommonDialog;

public class EntityCardReplacementActivity extends XActivity<EntityCardReplacementPresent> {

    @BindView(R.id.rgAgree)
    RadioGroup rgAgree;
    @BindView(R.id.rgyz)
    RadioGroup rgyz;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_certno)
    TextView tv_certno;
    @BindView(R.id.et_yz_address)
    EditText et_yz_address;
    @BindView(R.id.ll_yz)
    LinearLayout ll_yz;

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Residence flag from rgAgree: rbYes gives "0" and rbNo gives "1"; it is sent as reside_type.
     */
    private String tsState;
    /**
     * Delivery flag from rgyz: rbyzYes (pickup at a service counter) gives "0" and rbyzNo (mail)
     * gives "1"; it is sent as send_type and decides whether a mailing address is needed.
     */
    private String yzState;
    private String zftype;
    CommonDialog dialog;
    Userbean userbean;
    /**
     * Response kept by applyCardScuess before it calls getAC09.
     */
    ApplyCardResp resp;

    @Override
    public int getLayoutId() {
        return R.layout.act_entity_replacement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userbean = SharePerfUtils.getUserBean(this);
        // Both flags start at "0" because the listeners only run when a selection changes. Without
        // this, yzState would be null and yzState.equals in onClicks would throw if rgyz was never
        // touched.
        yzState = "0";
        tsState = "0";
        rgAgree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Ids other than the two buttons leave the flag unchanged.
                switch (checkedId) {
                    case R.id.rbYes:
                        tsState = "0";
                        break;
                    case R.id.rbNo:
                        tsState = "1";
                        break;
                }
            }
        });
        rgyz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbyzYes:
                        yzState = "0";
                        // Pickup hides the mailing-address block, so et_yz_address is neither
                        // checked nor sent.
                        ll_yz.setVisibility(View.GONE);
                        tv_desc.setText("温馨提示：您选择网点取卡，审核通过，制卡完成后，需要您到市民卡服务营业厅进行取卡 " +
                                "地址：江苏省太仓市上海东路198号市民卡服务中心");
                        break;
                    case R.id.rbyzNo:
                        yzState = "1";
                        // Mail shows the mailing-address block; onClicks then requires
                        // et_yz_address to be non-blank.
                        ll_yz.setVisibility(View.VISIBLE);
                        tv_desc.setText("温馨提示：您选择邮寄取卡，审核通过后，需要您支付邮寄费用。并在下方填写详细的邮寄地址（仅支持市内邮寄）。");
                        break;
                }
            }
        });

        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
        tv_name.setText(userInforBean.getName());
        // The certificate number is shown masked, using desensit mode 1, rather than in full.
        tv_certno.setText(StringUtils.desensit(userInforBean.getCert_no(), 1));
        tv_phone.setText(userInforBean.getMobile());
    }

    @OnClick({R.id.tv_send})
    public void onClicks(View v) {

        switch (v.getId()) {
            case R.id.tv_send:
                // Fields are checked in order: residence address first, then the mailing address
                // only when yzState is "1". Text is trimmed, so whitespace-only input counts as
                // empty. The dialog opens only when both checks pass.
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    showToast("请填写居住地址");
                } else if (yzState.equals("1") && TextUtils.isEmpty(et_yz_address.getText().toString().trim())) {
                    showToast("请填写邮寄地址");
                } else {
                    showNoticeDialog();
                }
                break;
        }

    }

    /**
     * Stores the apply response and asks the presenter for the AC09 data. getAC19Success then
     * receives that data and moves to the progress screen.
     */
    public void applyCardScuess(ApplyCardResp resp) {
        this.resp = resp;
        getP().getAC09();

    }

    public void showNoticeDialog() {

        String message = "补卡需缴纳补卡工本费20元\n" + "邮寄取卡需缴纳邮寄费10元\n" +
                "我们将通过微信或支付宝进行收费，如不同意点击取消，将取消申请若无异议点击确认去缴费";
        // The dialog is non-cancelable, so the user must pick one of the two buttons. The positive
        // button carries the cancel label and only dismisses. The negative button carries the
        // confirm label and sends the request.
        dialog = new CommonDialog(context, "补卡通知", message);
        dialog.setCancelable(false);
        dialog.setPositiveText("取消");
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeText("确定");
        dialog.setNegativeColor(R.color.colorAccent);
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AC15REq req = new AC15REq();
                req.setLogin_name(userbean.getLogin_name());
                req.setSes_id(userbean.getSes_id());
                // These request values are fixed. Only send_type, address, reside_type and
                // reside_address vary with the form.
                req.setApply_type("1");
                req.setSend_type(yzState);
                req.setIs_special("1");
                // address is set only for mail delivery; for pickup it is left unset on the
                // request.
                if (yzState.equals("1"))
                    req.setAddress(et_yz_address.getText().toString().trim());

                req.setReside_type(tsState);
                req.setReside_address(et_address.getText().toString().trim());
                // If isFastDoubleClick reports a recent click, the request is dropped, so a quick
                // second confirm cannot send a duplicate application.
                if (!UsualUtils.isFastDoubleClick())
                    getP().applyCard(req);
            }
        });
        dialog.show();

    }

    @Override
    public EntityCardReplacementPresent newP() {
        return new EntityCardReplacementPresent();
    }

    public void getAC19Success(AC09Resp resp) {
        // Only resp.getData() is forwarded, under the "acData" extra; this activity stays on the
        // back stack.
        startActivity(new Intent(this, EntityCardGressActivity.class).putExtra("acData", resp.getData()));
    }
}
