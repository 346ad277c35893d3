/*
 * Settles a card's unpaid orders in two server calls and reports the outcome through
 * SupplyCallback. startSupply takes the login name of the saved user and queries the pending
 * amount. A zero amount reports success at once. Otherwise a non-cancelable progress dialog
 * appears, and the deduction request is sent five seconds later. Its reply closes that dialog,
 * which is kept in the dialg field, and opens a result dialog that closes itself after another
 * five seconds before firing supplySuccess or supplyFail.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.velroria.tcsmk.base.cardmanage.bean.AC10Req;
import com.velroria.tcsmk.base.home.bean.A010Resp;
import com.velroria.tcsmk.base.home.bean.A011Resp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.CommonDialog;

public class SupplyDeductionUtils {


    /**
     * Cast to XActivity in both requests to bind them to its lifecycle, so any other Context type
     * fails there with ClassCastException.
     */
    Context mcontext;
    /**
     * The progress dialog, created in showSupplyDialog and dismissed in Supply.
     */
    CommonDialog dialg;
    SupplyCallback callback;

    public SupplyDeductionUtils(Context mcontext, SupplyCallback callback) {
        this.mcontext = mcontext;
        this.callback = callback;
    }

    /**
     * Relies on a user saved earlier with SharePerfUtils.setUserBean. The login name and card
     * number go together into the AC10Req of both requests.
     */
    public void startSupply(String carad_no) {

        Userbean userBean = SharePerfUtils.getUserBean(mcontext);
        String login_name = userBean.getLogin_name();
        querySupply(carad_no, login_name);
    }

    private void querySupply(final String carad_no, final String login_name) {
        Api.format(Api.getCommonApi().queryA010(new AC10Req(login_name, carad_no)))
                .compose(((XActivity) mcontext).<A010Resp>bindToLifecycle())
                .subscribe(new ApiSubcriber<A010Resp>() {
                    @Override
                    public void onNext(A010Resp bean) {
                        // Only the exact string "0" counts as nothing owed. Null data, an empty
                        // amount or other text such as "0.00" takes the deduction path.
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getWait_amt()) && bean.getData().getWait_amt().equals("0")) {
                            callback.supplySuccess();
                        } else {
                            showSupplyDialog(bean);//展示正在补扣dialog 并执行补扣操作
                            // new Handler() binds to the calling thread's looper, and the
                            // deduction request is sent after 5000 ms while the progress dialog
                            // stays up.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Supply(carad_no, login_name);
                                }
                            }, 5000);

                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed query reports failure without showing any dialog.
                        callback.supplyFail();
                        Android11ToastUtils.show(error.getMessage());
                    }
                });
    }

    private void Supply(final String carad_no, final String login_name) {//补扣订单
        Api.format(Api.getCommonApi().A011(new AC10Req(login_name, carad_no)))
                .compose(((XActivity) mcontext).<A011Resp>bindToLifecycle())
                .subscribe(new ApiSubcriber<A011Resp>() {
                    @Override
                    public void onNext(A011Resp bean) {
                        // The progress dialog is dismissed and cleared only if it is still
                        // showing, on both success and failure, so the result dialog does not open
                        // on top of it.
                        if (dialg != null) {
                            if (dialg.isShowing()) {
                                dialg.dismiss();
                                dialg = null;
                            }
                        }
                        showSupplyResultDialog(bean);//展示补扣结果
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if (dialg != null) {
                            if (dialg.isShowing()) {
                                dialg.dismiss();
                                dialg = null;
                            }
                        }
                        // On a failed deduction no result dialog is shown, and supplyFail fires at
                        // once rather than after a delay.
                        callback.supplyFail();
                        Android11ToastUtils.show(error.getMessage());
                    }
                });
    }

    private void showSupplyDialog(A010Resp resp) {
        // The branch above also comes here with null data, which gives no count or amount.
        String msg = resp.getData() == null ? "您有订单未结算，\n正在处理中..." : "您有" + resp.getData().getWait_num() + "笔"
                + UsualUtils.changeMoney(resp.getData().getWait_amt()) + "元订单未结算，\n正在处理中...";
        dialg = new CommonDialog(mcontext, "温馨提示", msg);
        dialg.cancleBut();
        dialg.setCanceledOnTouchOutside(false);
        dialg.setCancelable(false);
        dialg.show();
    }

    private void showSupplyResultDialog(A011Resp resp) {
        String msg = null;
        boolean supply_state = false;
        // Three cases come from the reply. fail_amt "0" means everything was deducted and is the
        // only success. success_num "0" means nothing was deducted. Non-zero success_num and
        // fail_num mean a partial deduction. For example, success_num "2" with fail_num "1" gives
        // the partial message and later supplyFail.
        if (resp.getData() != null && !TextUtils.isEmpty(resp.getData().getFail_amt()) && resp.getData().getFail_amt().equals("0")) {//全部扣成功
            supply_state = true;
            msg = "补扣成功，您的账户余额已补扣" + UsualUtils.changeMoney(resp.getData().getSuccess_amt()) + "元";
        } else if (resp.getData() != null && !TextUtils.isEmpty(resp.getData().getSuccess_num()) && resp.getData().getSuccess_num().equals("0")) {//全部扣失败
            supply_state = false;
            msg = "补扣失败，您的账户余额不足以补扣本次订单，请尽快充值...";
        } else if (resp.getData() != null && !TextUtils.isEmpty(resp.getData().getSuccess_num()) && !resp.getData().getSuccess_num().equals("0")
                && !TextUtils.isEmpty(resp.getData().getFail_num()) && !resp.getData().getFail_num().equals("0")) {//扣了一部分
            supply_state = false;
            msg = "您的账户余额已补扣" + UsualUtils.changeMoney(resp.getData().getSuccess_amt()) + "元,还剩"
                    + UsualUtils.changeMoney(resp.getData().getFail_amt()) + "元未补扣成功，请尽快充值...";

        }
        // When no case matches, msg stays null, the dialog is still shown, and supply_state stays
        // false.
        final CommonDialog dialg2 = new CommonDialog(mcontext, "温馨提示", msg);
        dialg2.cancleBut();
        dialg2.setCancelable(false);
        dialg2.setCanceledOnTouchOutside(false);
        dialg2.show();
        final boolean finalSupply_state = supply_state;
        // The callback waits until the result dialog has been visible for 5000 ms, so callers
        // learn the outcome only after that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialg2.dismiss();
                if (finalSupply_state) {
                    callback.supplySuccess();
                } else {
                    callback.supplyFail();
                }
            }
        }, 5000);
    }

    /**
     * Receives the end result. supplyFail covers network errors as well as partial and full
     * deduction failures.
     */
    public interface SupplyCallback {
        void supplySuccess();

        void supplyFail();
    }
}
