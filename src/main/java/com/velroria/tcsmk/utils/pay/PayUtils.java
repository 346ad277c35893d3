/*
 * Runs one payment for an existing order through the channel named in the order's pay_channel:
 * Alipay, WeChat or the in-app wallet. startPay shows a progress dialog and calls payOrder
 * directly for Alipay and WeChat. Wallet first opens a password keypad, and its GetPass callback
 * then calls payOrder. payOrder posts a PayOrderReq and, on reply, runs Alipay's PayTask on a
 * background thread whose result comes back through handler, sends a WeChat PayReq, or reports the
 * wallet outcome at once. Alipay and wallet outcomes, and any failed order request, reach the
 * caller through payresult.
 */
package com.velroria.tcsmk.utils.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.charge.bean.OrderDetailResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.Keyborad;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils implements Keyborad.GetMessage {

    /**
     * Tags messages from the Alipay worker thread so that handleMessage picks out only payment
     * results.
     */
    private static final int SDK_PAY_FLAG = 1;
    Context context;
    OrderDetailResp bean;
    Dialog progressDialog;
    /**
     * Called without null checks on every reported outcome, so it must be set.
     */
    payresult listener;
    /**
     * Both start empty, so Alipay and WeChat requests send an empty password and card number. Only
     * the wallet path fills them.
     */
    String psw = "";
    String card_no = "";
    /**
     * isBudeng chooses the longer success notice and is appended to WeChat extData. mSchool is
     * only forwarded to the listener or added to extData.
     */
    private boolean isBudeng;
    private boolean mSchool;
    /**
     * Built without a Looper argument, so it binds to the thread that constructs PayUtils.
     * Construct it on a thread with a Looper, normally the main thread, so Alipay results are
     * handled where the listener can touch the UI.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {

                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                //0，代表支付完成，1，代表支付错误
                hideProgressDialog();
                // Any other status string, or null, takes the failure branch, with resultInfo as
                // the message.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (isBudeng) {
                        // Success passes the order id. isBudeng only swaps the empty message for a
                        // fixed notice text.
                        listener.payResult(0, bean.getData().getOrder_id(), "请您到补登机处操作对充值进行补登\n您的充值已成功，补登后请查看用户余额，如有问题请联系客服", mSchool);
                    } else
                        listener.payResult(0, bean.getData().getOrder_id(), "", mSchool);
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。

                    listener.payResult(1, bean.getData().getOrder_id(), resultInfo, mSchool);
                }
            }
        }
    };

    /**
     * context must be an Activity, because PayTask, the keypad and hideProgressDialog all cast it.
     * bean may be null, since startPay checks it, but payOrder and the handler assume it is set.
     */
    public PayUtils(Context context, OrderDetailResp bean, payresult listener, boolean isBudeng, boolean mSchool) {
        this.context = context;
        this.bean = bean;
        this.listener = listener;
        this.isBudeng = isBudeng;
        this.mSchool = mSchool;
    }

    /**
     * Creates the dialog once and reuses it, updating only the text on later calls. An empty msg
     * shows the default loading text, and msg must not be null because isEmpty is called on it.
     * The dialog cannot be cancelled by the user, so it stays until hideProgressDialog runs.
     */
    public void showLoadDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.dialog_load);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tipTextView = progressDialog.findViewById(R.id.id_tv_loadingmsg);
            tipTextView.setText(msg.isEmpty() ? "加载中..." : msg);
            progressDialog.show();
        } else {
            TextView tipTextView = progressDialog.findViewById(R.id.id_tv_loadingmsg);
            tipTextView.setText(msg.isEmpty() ? "加载中..." : msg);
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Skips dismiss once the Activity has left the stack, so no dismiss is sent to a window
        // whose Activity is gone.
        if (progressDialog != null && progressDialog.isShowing() && ActivityUtils.isActivityExistsInStack((Activity) context))
            progressDialog.dismiss();
    }

    /**
     * Registers the app id and sends a PayReq built from the server's prepay fields. Nothing in
     * this class reports the WeChat result to the listener.
     */
    private void payWX(PayOrderResp resp, String order_id) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AppVariable.PushMessage.WX_ID);
        wxapi.registerApp(AppVariable.PushMessage.WX_ID);
        if (resp != null) {
            PayReq request = new PayReq();
            request.appId = AppVariable.PushMessage.WX_ID;
            request.partnerId = resp.getData().getPartner_id();
            request.prepayId = resp.getData().getPrepay_id();
            request.nonceStr = resp.getData().getNonce_str();
            request.timeStamp = resp.getData().getTimestamp();
            request.packageValue = resp.getData().getPackageX();
            request.sign = resp.getData().getSign();
            // The boolean is appended as text. For order A1 with isBudeng true, extData is
            // "A1-trueschool" for a school order and "A1-true" otherwise.
            if (mSchool)
                request.extData = order_id + "-" + isBudeng + "school"; // optional
            else
                request.extData = order_id + "-" + isBudeng; // optional

            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            if (wxapi.isWXAppInstalled()) {
                wxapi.sendReq(request);
            } else {
                Android11ToastUtils.show("未安装微信客户端，请下载安装");
            }

        } else {
            Log.d("PAY_GET", "返回错误" + resp.getErrorMsg());
            Android11ToastUtils.show("返回错误" + resp.getErrorMsg());
        }


    }

    /**
     * Calls payV2 on a new thread and posts the result map back through handler as SDK_PAY_FLAG,
     * so handleMessage runs on the handler's thread.
     */
    public void payV2(PayOrderResp resp, int order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(resp.getData().getOrderinfo(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                msg.arg1 = order;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Handles only ALIPAY, WECHAT and WALLET. Any other channel does nothing, with no dialog and
     * no callback. A null bean gives a toast instead of a callback.
     */
    public void startPay() {
        if (bean != null) {
            if (bean.getData().getPay_channel().equals("ALIPAY")) {
                showLoadDialog("支付中...");
                payOrder();
            } else if (bean.getData().getPay_channel().equals("WECHAT")) {
                showLoadDialog("支付中...");
                payOrder();
            } else if (bean.getData().getPay_channel().equals("WALLET")) {
                // Stored before the keypad opens, because payOrder, called later from GetPass,
                // reads card_no from this field.
                card_no = bean.getData().getPay_card_no();
                Keyborad keyborad = new Keyborad((Activity) context);
                // Passes this class as the keypad callback. The request is sent only when GetPass
                // delivers a password.
                keyborad.skyBoard(this);
            }
        } else {
            Android11ToastUtils.show("订单生成失败，请重新下单支付");
        }
    }

    /**
     * Needs a stored user bean and a non-null bean. It reads psw and card_no as they stand, so for
     * wallet payments GetPass must set psw first.
     */
    public void payOrder() {

        //生成支付订单

        Userbean userinfo = SharePerfUtils.getUserBean(context);

        PayOrderReq payOrderReq = new PayOrderReq();
        payOrderReq.setOrder_id(bean.getData().getOrder_id());
        payOrderReq.setPay_channel(bean.getData().getPay_channel());
        payOrderReq.setPay_pwd(psw);
        payOrderReq.setLogin_name(userinfo.getLogin_name());
        payOrderReq.setPay_card_no(card_no);

        Api.format(Api.getCommonApi().payOrder(payOrderReq)).subscribe(new ApiSubcriber<PayOrderResp>() {
            @Override
            public void onNext(PayOrderResp payOrderResp) {
                hideProgressDialog();
                // The channel is read again from bean, not from the reply, so the reply is handled
                // by the channel the order was created with.
                if (bean.getData().getPay_channel().equals("ALIPAY")) {
                    payV2(payOrderResp, 0);
                } else if (bean.getData().getPay_channel().equals("WECHAT")) {
                    payWX(payOrderResp, bean.getData().getOrder_id());
                } else if (bean.getData().getPay_channel().equals("WALLET")) {
                    hideProgressDialog();
                    // Result 130004 is a failure reported with an empty order id and the server's
                    // message. Every other result counts as success.
                    if (payOrderResp.result.equals("130004")) {
                        listener.payResult(1, "", payOrderResp.getErrorMsg(), mSchool);
                    } else {
                        if (isBudeng)
                            listener.payResult(0, bean.getData().getOrder_id(), "请您到补登机处操作对充值进行补登\n您的充值已成功，补登后请查看用户余额，如有问题请联系客服", mSchool);
                        else
                            listener.payResult(0, bean.getData().getOrder_id(), "", mSchool);
                    }

                }
            }

            @Override
            protected void onFail(NetError e) {
                hideProgressDialog();
                listener.payResult(1, bean.getData().getOrder_id(), e.getMessage(), mSchool);
            }
        });

    }

    @Override
    public void GetPass(String psw) {
        showLoadDialog("支付中...");
        this.psw = psw;
        payOrder();
    }

    @Override
    public void keyDissMiss() {

    }

    /**
     * In every call here, paycode is 0 for success and 1 for failure. orderid is empty only for
     * the wallet 130004 failure.
     */
    public interface payresult {
        void payResult(int paycode, String orderid, String resultinfo, boolean isScholl);
    }
}
