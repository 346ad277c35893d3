/*
 * Runs the card application flow for one apply type. applyJyCard sends an AC05 request and acts on
 * its result code. Result "0" opens the entry screen for the type. Result "11" shows a
 * not-yet-reported-lost message. An existing application of the same type, or a failed request,
 * stores isError and isErrorMsg and calls getAC09, which fetches the application status and routes
 * to the photo, replacement or progress screen, or shows a toast. The context must be an
 * XActivity, since it is cast for lifecycle binding and toasts.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velroria.tcsmk.base.cardmanage.bean.AC05Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC05Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardGressActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardHkActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardHkPhotoActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardPhotoActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardReplacementActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class ApplyCardUtils {
    Context context;

    //申请卡的操作类 0：实体卡 1：实体卡补办 2：实体卡挂失+补办
    int apply_type;
    /**
     * Holds "0" when AC05 reported an existing application of the same type, and "1" when AC05
     * failed with a code other than 11. getAC09 reads it without a null check, so every call path
     * sets it before calling getAC09.
     */
    private String isError;
    /**
     * Message carried from the AC05 response or failure. getAC09 shows it as a toast, or uses its
     * emptiness to pick which message to show.
     */
    private String isErrorMsg;

    /**
     * apply_type is expected to be 0, 1 or 2. Any other value matches no branch, so no screen
     * opens and the AC05 apply type stays unset.
     */
    public ApplyCardUtils(Context context, int apply_type) {
        this.context = context;
        this.apply_type = apply_type;
    }

    private void getAC09() {
        HomeAdReq homeAdReq = new HomeAdReq();
        // The login name comes from the saved user bean, so a user must already be stored before
        // this runs.
        homeAdReq.setLogin_name(SharePerfUtils.getUserBean(context).getLogin_name());
        Api.format(Api.getCommonApi().getAC09(homeAdReq).compose(((XActivity) context).bindToLifecycle()))
                .subscribe(new ApiSubcriber<AC09Resp>() {
                    @Override
                    public void onNext(AC09Resp acData09) {
                        // Only result "0" with check state "-1" opens the form screen for the
                        // apply type. It passes apply_id, the reside type as "hkState", and the
                        // whole data object, which the next screen uses to continue the existing
                        // application.
                        if (acData09.getResultCode().equals("0")) {
                            if (acData09.getData().getCheck_state().equals("-1")) {
                                if (apply_type == 0) {
                                    //实体卡申请
                                    context.startActivity(new Intent(context, EntityCardPhotoActivity.class)
                                            .putExtra("apply_id", acData09.getData().getApply_id())
                                            .putExtra("hkState", acData09.getData().getReside_type())
                                            .putExtra("acData", acData09.getData()));
                                } else if (apply_type == 1) {
                                    //实体卡补办
                                    context.startActivity(new Intent(context, EntityCardReplacementActivity.class)
                                            .putExtra("apply_id", acData09.getData().getApply_id())
                                            .putExtra("hkState", acData09.getData().getReside_type())
                                            .putExtra("acData", acData09.getData()));
                                } else if (apply_type == 2) {
                                    //实体卡挂失后补办
                                    context.startActivity(new Intent(context, EntityCardHkPhotoActivity.class)
                                            .putExtra("apply_id", acData09.getData().getApply_id())
                                            .putExtra("hkState", acData09.getData().getReside_type())
                                            .putExtra("acData", acData09.getData()));
                                }
                            } else {
                                // For any other check state, an empty AC05 message falls back to
                                // AC09's own msg. Otherwise isError "0" opens the progress screen
                                // and isError "1" shows the AC05 failure message.
                                if (TextUtils.isEmpty(isErrorMsg)) {
                                    ((XActivity) context).showToast(acData09.msg);
                                } else {
                                    if (isError.equals("0")) {
                                        context.startActivity(new Intent(context, EntityCardGressActivity.class)
                                                .putExtra("acData", acData09.getData()));
                                    } else {
                                        ((XActivity) context).showToast(isErrorMsg);
                                    }
                                }
                            }
                        } else {
                            // A non-zero AC09 result falls back on how AC05 ended. "0" opens the
                            // plain entry screen for the type, "1" toasts AC09's error message,
                            // and any other value does nothing.
                            if (isError.equals("0")) {
                                if (apply_type == 0) {
                                    context.startActivity(new Intent(context, EntityCardActivity.class));
                                } else if (apply_type == 1) {
                                    //实体卡补办
                                    context.startActivity(new Intent(context, EntityCardReplacementActivity.class));
                                } else if (apply_type == 2) {
                                    //实体卡挂失后补办
                                    context.startActivity(new Intent(context, EntityCardHkActivity.class));
                                }

                            } else if (isError.equals("1")) {
                                Android11ToastUtils.show(acData09.getErrorMsg());

                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // A network failure on AC09 takes the same fallback as a non-zero result,
                        // but the toast shows the failure's message.
                        if (isError.equals("0")) {
                            if (apply_type == 0) {
                                context.startActivity(new Intent(context, EntityCardActivity.class));
                            } else if (apply_type == 1) {
                                //实体卡补办
                                context.startActivity(new Intent(context, EntityCardReplacementActivity.class));
                            } else if (apply_type == 2) {
                                //实体卡挂失后补办
                                context.startActivity(new Intent(context, EntityCardHkActivity.class));
                            }

                        } else if (isError.equals("1")) {
                            Android11ToastUtils.show(e.getMessage());

                        }
                    }
                });
    }

    /**
     * Public entry point of the flow. The callbacks run asynchronously and are bound to the
     * activity lifecycle, so they are dropped if the activity is destroyed first.
     */
    public void applyJyCard() {
        AC05Req ac05Req = new AC05Req();
        Userbean userBean = SharePerfUtils.getUserBean(context);
        ac05Req.setLogin_name(userBean.getLogin_name());
        ac05Req.setSes_id(userBean.getSes_id());
        // The card type is always "200". The apply type is sent as the same digit in text, so
        // apply_type 2 becomes "2".
        ac05Req.setCard_type("200");
        if (apply_type == 0) {
            //实体卡申请
            ac05Req.setApply_type("0");
        } else if (apply_type == 1) {
            //实体卡补办
            ac05Req.setApply_type("1");
        } else if (apply_type == 2) {
            //实体卡挂失后补办
            ac05Req.setApply_type("2");
        }
        Api.format(Api.getCommonApi().applyCard(ac05Req).compose(((XActivity) context).bindToLifecycle()))
                .subscribe(new ApiSubcriber<AC05Resp>() {
                    @Override
                    public void onNext(AC05Resp acData05) {
                        if (acData05.getResultCode().equals("0")) {
                            //无已申请订单，跳到服务列表
                            if (apply_type == 0) {
                                context.startActivity(new Intent(context, EntityCardActivity.class));
                            } else if (apply_type == 1) {
                                //实体卡补办
                                context.startActivity(new Intent(context, EntityCardReplacementActivity.class));
                            } else if (apply_type == 2) {
                                //实体卡挂失后补办
                                context.startActivity(new Intent(context, EntityCardHkActivity.class));
                            }

                        } else if (acData05.getResultCode().equals("11")) {
                            // Only types 1 and 2 show the report-loss-first message; type 0 with
                            // result "11" shows nothing.
                            if (apply_type == 2) {
                                ((XActivity) context).showToast("您的市民卡还未挂失，请先进行挂失后再操作补卡");
                            } else if (apply_type == 1) {
                                ((XActivity) context).showToast("您的市民卡还未挂失，请先进行挂失后再操作补卡");
                            }
                        } else {
                            //有已申请订单
                            if (!TextUtils.isEmpty(acData05.getData().getApply_id())) {
                                // The existing application counts as the same only when the types
                                // match as text. For example, apply_type 1 and server "1" load the
                                // status through getAC09, while server "0" just shows the message.
                                if (String.valueOf(apply_type).equals(acData05.getData().getApply_type())) {
                                    isError = "0";
                                    isErrorMsg = acData05.msg;
                                    getAC09();
                                } else {
                                    ((XActivity) context).showToast(acData05.msg);
                                }
                            } else {
                                ((XActivity) context).showToast(acData05.msg);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Failure code 11 is shown directly. Every other failure still queries
                        // AC09 with isError "1", so the status check decides what the user sees.
                        if (e.getResult_code() == 11) {
                            ((XActivity) context).showToast(e.getMessage());
                        } else {
                            isError = "1";
                            isErrorMsg = e.getMessage();
                            getAC09();
                        }
                    }
                });
    }
}
