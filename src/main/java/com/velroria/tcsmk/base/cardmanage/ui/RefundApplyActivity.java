/*
 * Collects refund details for a card and submits them as an A012Req through RefundApplyPresent.
 * initData fills the balance and, when the stored card qualifies, the card number from the saved
 * user info. A card picked in SelectCardDialog replaces both through ItemClick. The apply button
 * reads the four text fields plus the saved login name and session id, checks them in order, shows
 * a loading dialog and sends the request. The result comes back through A012Successs or A012Fail,
 * and both hide that dialog.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.A012Req;
import com.velroria.tcsmk.base.charge.bean.A012Resp;
import com.velroria.tcsmk.base.charge.model.RefundApplyPresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.StringUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.Cardbean;
import com.velroria.tcsmk.widget.selectcard.SelectCardDialog;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * desc   :退款申请页面
 */

public class RefundApplyActivity extends XActivity<RefundApplyPresent> implements SelectCardDialog.ClickCallBack {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.rl_choose_card)
    RelativeLayout rlChooseCard;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.father_line)
    RelativeLayout fatherLine;
    /**
     * Saved login record; its login name and session id are read at each apply tap, not copied
     * into fields at startup.
     */
    private Userbean userbean;
    private String mBalance;
    /**
     * Created on the first card-choice tap and created again on later taps unless it is still
     * showing; show() displays whatever instance this holds.
     */
    private SelectCardDialog dialog;
    //参数
    private String card_type;//卡类型
    private String login_name;//登录名
    private String ses_id;//Session标识
    /**
     * Set by initData or ItemClick and read only at submit; while it is null or empty the apply
     * tap stops at the card check.
     */
    private String card_no;//用户卡号
    private String name;//真实姓名
    private String mobile;//手机号
    private String account_no;//银行账号
    private String bank_name;//开户行名称
    private String mApply_id;//申请编号


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(context);
        userbean = SharePerfUtils.getUserBean(context);//登录信息
        card_type = userInforBean.getCard_type();

        mBalance = userInforBean.getBalance();
        if(!TextUtils.isEmpty(mBalance)){
            // An empty or missing balance falls back to the literal "0元" instead of going through
            // fenToYuan.
            tvBalance.setText(UsualUtils.fenToYuan(mBalance) + "元");
        }else {
            tvBalance.setText("0元");
        }
        // Only a stored card number starting with "2154" is prefilled. For any other number, or
        // none, card_no stays null, so the apply button asks the user to choose a card first.
        if (userInforBean.getCard_no() == null || !userInforBean.getCard_no().startsWith("2154")) {
            tvCardNo.setText("请选择卡号");
        } else {
            card_no = userInforBean.getCard_no();
            tvCardNo.setText(card_no);
        }
    }

    @Override
    public RefundApplyPresent newP() {
        return new RefundApplyPresent();
    }

    @OnClick({R.id.bt_apply, R.id.rl_choose_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_apply:
                login_name = userbean.getLogin_name();
                ses_id = userbean.getSes_id();
                name = etName.getText().toString();
                mobile = etPhone.getText().toString();
                account_no = etBank.getText().toString();
                bank_name = etBankName.getText().toString();
                // The checks run in this order and stop at the first failure with its toast. With
                // an empty name and no card chosen, only the name prompt appears, and neither the
                // loading dialog nor the request starts.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }
                // A non-empty entry that StringUtils.checkPhone rejects gets a different message
                // from an empty one.
                if (!StringUtils.checkPhone(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(account_no)) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(bank_name)) {
                    showToast("请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(card_no)) {
                    showToast("请选择卡号");
                    return;
                }
                // This loading dialog is hidden in A012Successs and in A012Fail.
                showLoadDialog("正在提交申请");
                A012Req a012Req = new A012Req();
                a012Req.setLogin_name(login_name);
                a012Req.setAccount_no(account_no);
                a012Req.setCard_no(card_no);
                a012Req.setBank_name(bank_name);
                a012Req.setName(name);
                a012Req.setSes_id(ses_id);
                a012Req.setMobile(mobile);
                getP().refundApply(a012Req);
                break;
            case R.id.rl_choose_card:
                // While the dialog is on screen a tap does nothing, so a second dialog is not
                // stacked over it.
                if (dialog != null && dialog.isShowing()) {
                } else {
                    dialog = new SelectCardDialog(context, this,1, "notnull", true);
                }
                break;
        }
    }

    @Override
    public void ItemClick(Cardbean bean) {
        // A picked card overrides any card prefilled in initData, and its own balance replaces the
        // one from the saved user info.
        card_no = bean.getCard_no();
        if(!TextUtils.isEmpty(bean.getBalance())){
            tvBalance.setText(UsualUtils.fenToYuan(bean.getBalance())+"元");
        }else {
            tvBalance.setText("0元");
        }
        tvCardNo.setText(card_no);
    }

    @Override
    public void show() {
        // Anchors the popup at the bottom of the root layout; it uses the dialog built by a
        // card-choice tap.
        dialog.showAtLocation(fatherLine, Gravity.BOTTOM, 0, 0);
    }

    public void A012Successs(A012Resp a012resp) {
        hideProgressDialog();
        // The server message is shown for any result, but only result "0" closes the page; other
        // results leave the form filled for another try. A null response only hides the loading
        // dialog.
        if (a012resp != null) {
            showToast(a012resp.msg);
            if (TextUtils.equals("0", a012resp.result)) {
                ActivityUtils.finishActivity(RefundApplyActivity.class);
            }
        }
    }

    public void A012Fail(NetError error) {
        hideProgressDialog();
        showToast(error.getMessage());
    }
}
