/*
 * Routes a home-screen function entry to the screen or dialog it needs. judgeContion checks the
 * entry's vilidate gate against the user stored by SharePerfUtils: "1" needs nothing, "2" needs a
 * login, "3" needs a login and verification. When a gate fails it shows a login or authentication
 * dialog; otherwise it calls judge. judge branches on func_code, checks the stored card flags
 * where a card is needed, and for digital_money asks the server through getDy04 which screen to
 * open. All dialogs and activities are started with the Context given to the constructor.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.BlindCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardListActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardServiceActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyOpenActivity;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCardActivity;
import com.velroria.tcsmk.base.charge.ui.BuDengMainActivity;
import com.velroria.tcsmk.base.charge.ui.BusCodeActivity;
import com.velroria.tcsmk.base.charge.ui.CodeChargeActivity;
import com.velroria.tcsmk.base.home.bean.DY04Resp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.HomeBean;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.AuthDialog;
import com.velroria.tcsmk.widget.CommonDialog;

public class FunctionJumpUtils {
    Context context;
    HomeBean bean;

    public FunctionJumpUtils(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when func_code is empty, or when vilidate is null or any value other than "1",
     * "2" or "3".
     */
    public void judgeContion(HomeBean bean) {

        String vilidate = bean.getVilidate();
        if (!TextUtils.isEmpty(bean.getFunc_code())) {
            if (vilidate != null && vilidate.equals("1")) {//无验证
                judge(bean);
            } else if (vilidate != null && vilidate.equals("2")) {//需要登陆
                // A missing stored user bean is treated as not logged in, for both gates "2" and
                // "3".
                if (SharePerfUtils.getUserBean(context) == null) {
                    showLoginDialog();
                } else {
                    judge(bean);
                }
            } else if (vilidate != null && vilidate.equals("3")) {//需要登陆并且需要验证
                if (SharePerfUtils.getUserBean(context) == null) {
                    showLoginDialog();
                } else {
                    UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(context);
                    // When no user info is stored, the verification check is passed and judge
                    // runs. Only a stored verify value of "0" stops the entry with the
                    // authentication dialog.
                    if (userInforBean != null && userInforBean.getVerify().equals("0")) {//未验证
                        showAuthenticationDialog();
                    } else {
                        judge(bean);
                    }
                }
            }
        }
    }

    /**
     * func_code must be non-null because it is compared with equals. judgeContion guarantees this,
     * but direct callers must too. Codes that match no branch do nothing, and "bus" also does
     * nothing.
     */
    public void judge(HomeBean bean) {

        String func_code = bean.getFunc_code();
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(context);
        if (func_code.equals("bus_code")) {
            //公交码
            if (userInforBean != null && (userInforBean.getVirtual_card_flag().equals("0") || userInforBean.getEntity_card_flag().equals("0"))) {
                BusCodeActivity.startAction(context, "0");
            } else {
                showCardDialog();
            }
        } else if (func_code.equals("code_charge")) {
            //转码充值
            //0表示已绑定 1未绑定
            if (userInforBean != null && (userInforBean.getVirtual_card_flag().equals("0") || userInforBean.getEntity_card_flag().equals("0"))) {
                Intent intent = new Intent(context, CodeChargeActivity.class);
                context.startActivity(intent);
            } else {
                showCardDialog();
            }
        } else if (func_code.equals("charge_budeng")) {
            //补登充值
            Intent intent = new Intent(context, BuDengMainActivity.class);
            context.startActivity(intent);

        } else if (func_code.equals("card_manage")) {
            //卡管理
            Intent intent = new Intent(context, CardListActivity.class);
            context.startActivity(intent);

        } else if (func_code.equals("apply")) {
            //虚拟卡申请
            if (userInforBean != null && userInforBean.getVirtual_card_flag().equals("0")) {
                Android11ToastUtils.show("您已申请过卡片，请勿重复申请！");
            } else {
                Intent intent = new Intent(context, ApplyCardActivity.class);
                context.startActivity(intent);
            }

        } else if (func_code.equals("card_sq")) {
            //爵园实体卡申请
            new ApplyCardUtils(context, 0).applyJyCard();

        } else if (func_code.equals("card_service")) {
            //卡片服务
            Intent intent = new Intent(context, CardServiceActivity.class);
            context.startActivity(intent);
        } else if (func_code.equals("blind_card")) {
            //实体卡绑定
            if (userInforBean != null && userInforBean.getEntity_card_flag().equals("0")) {
                Android11ToastUtils.show("您已绑定实体卡，请勿重复绑定");
            } else {
                Intent intent = new Intent(context, BlindCardActivity.class);
                context.startActivity(intent);
            }
        } else if (func_code.equals("bus")) {
            //乘车记录

        } else if (func_code.equals("school_card")) {
            //校园卡
            Intent intent = new Intent(context, SchoolCardActivity.class);
            context.startActivity(intent);
        } else if (func_code.equals("digital_money")) {
            //数字货币
            getDy04(context);

        }
    }


    /**
     * 登录弹框
     */
    public void showLoginDialog() {

        // The submit click, paired here with the cancel label, only dismisses the dialog. The
        // negative button dismisses it and opens LoginActivity.
        CommonDialog dialog = new CommonDialog(context, "未登录", "由于您未登录账号\n所以此功能请登录后使用");
        dialog.setPositiveText("取消");
        dialog.setPositiveColor(R.color.text_color3);
        dialog.setNegativeText("去登录");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * 认证弹框
     */
    public void showAuthenticationDialog() {
        AuthDialog dialog = new AuthDialog(context);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 绑卡弹框
     */

    public void showBlindCardDialog() {
        // Cancel only dismisses the dialog, while the negative button opens BlindCardActivity to
        // bind a card.
        CommonDialog dialog = new CommonDialog(context, "温馨提示", "您未绑定市民卡,请绑定市民卡");
        dialog.setPositiveText("取消");
        dialog.setPositiveColor(R.color.text_color3);
        dialog.setNegativeText("绑定市民卡");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePerfUtils.getUserInforBean(context);
                Intent intent = new Intent(context, BlindCardActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * 无可用卡弹框
     */

    public void showCardDialog() {
        // Both buttons use the theme colour because each one leads somewhere. The submit button
        // opens ApplyCardActivity and the negative button opens BlindCardActivity.
        CommonDialog dialog = new CommonDialog(context, "无可用卡", "您未绑定市民卡或未申请娄城卡\n请绑定市民卡或申请娄城卡");
        dialog.setPositiveText("申请卡");
        dialog.setPositiveColor(R.color.theme_color);
        dialog.setNegativeText("绑定市民卡");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, ApplyCardActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePerfUtils.getUserInforBean(context);
                Intent intent = new Intent(context, BlindCardActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * 数字货币请求
     */
    private void getDy04(final Context mContext) {
        // Login name and mobile are each set only when their stored bean exists; otherwise that
        // field is left unset in the request.
        final Userbean userBean = SharePerfUtils.getUserBean(mContext);
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(mContext);
        HomeAdReq req = new HomeAdReq();
        if (userBean != null)
            req.setLogin_name(userBean.getLogin_name());
        if (userInforBean != null)
            req.setMobile(userInforBean.getMobile());

        // The reply arrives through ApiSubcriber. onNext handles server replies, and onFail
        // handles network or parse errors.
        Api.format(Api.getCommonApi().getDy04(req))
                .subscribe(new ApiSubcriber<DY04Resp>() {
                    @Override
                    public void onNext(DY04Resp resp) {
                        // result "0" is success. Bind_state "0" and "2" both open
                        // DigitalMoneyOpenActivity, "1" opens DigitalMoneyActivity, and any other
                        // value opens nothing.
                        if (resp.result.equals("0")) {
                            //绑定状态:0未绑定状态，1已绑定状态，2已销户状态
                            if (resp.getData().getBind_state().equals("0")) {

                                mContext.startActivity(new Intent(mContext, DigitalMoneyOpenActivity.class));
                            } else if (resp.getData().getBind_state().equals("1")) {//1已绑定状态

                                mContext.startActivity(new Intent(mContext, DigitalMoneyActivity.class));

                            } else if (resp.getData().getBind_state().equals("2")) {//销户了

                                mContext.startActivity(new Intent(mContext, DigitalMoneyOpenActivity.class));
                            }
                        } else {
                            // A non-"0" result shows the server's msg instead of opening a screen.
                            Android11ToastUtils.show(resp.msg);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Errors with an empty message are dropped silently.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Android11ToastUtils.show(e.getMessage());
                        }
                    }
                });
    }
}
