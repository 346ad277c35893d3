/*
 * Base fragment that ties a lazily created presenter, an optional event bus registration and an
 * immersion-bar proxy to the fragment lifecycle, and gives subclasses shared dialog and list
 * helpers. onCreateView inflates the layout once and caches it. onActivityCreated registers with
 * the bus, runs bindEvent, forwards to the proxy and then calls initData. onDestroyView undoes the
 * bus registration and drops the presenter. The host Activity captured in onAttach is the context
 * every dialog helper builds on, so those helpers work only between onAttach and onDetach.
 */
package com.velroria.tcsmk.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.module.base.event.BusProvider;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class XFragment<P extends IPresent> extends RxFragment implements IView<P>, SimpleImmersionOwner {
    private View rootView;
    protected Activity context;
    private P p;
    protected Toast mtoast = null;
    protected LayoutInflater layoutInflater;
    protected int TYPE_HORIZONTAL = 0;
    protected int TYPE_VERTICAL = 1;
    /**
     * The proxy is fetched once, while the fragment object is being constructed, from the
     * subclass's getmSimpleImmersionProxy; a null return turns off all immersion-bar forwarding
     * below.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy=getmSimpleImmersionProxy();

    public abstract SimpleImmersionProxy getmSimpleImmersionProxy();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        // The view is inflated and bound only on the first call; later calls reuse the cached
        // rootView, which is kept across view destruction, so bound fields and view state persist.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), null);
            bindUI(rootView);
        } else {
            // A reused view may still be attached to the container from the previous view pass,
            // and the framework throws when it adds a view that already has a parent.
            ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroyView; both depend on useEventBus returning the
        // same value each time.
        if (useEventBus()) {
            BusProvider.getBus().register(this);
        }
        bindEvent();
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
        }
        // initData runs last, after bus registration, event binding and the proxy call, so it can
        // rely on all of them.
        initData(savedInstanceState);

    }

    @Override
    public void bindUI(View rootView) {
        KnifeKit.bind(this, rootView);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Creates the presenter on first use through newP and attaches this view to it; if newP
     * returns null, getP returns null and tries newP again on the next call.
     */
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Only an Activity is stored; for any other Context the context field is left unchanged.
        if (activity instanceof Activity) {
            this.context = (Activity) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        // Clearing p after detaching means a recreated view gets a fresh presenter from newP
        // through getP.
        if (getP() != null) {
            getP().detachV();
        }
        p = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void initImmersionBar() {
        getInitImmersionBar();

    }

    public abstract void getInitImmersionBar();

    public abstract boolean getImmersionBarEnabled();

    @Override
    public boolean immersionBarEnabled() {
        return getImmersionBarEnabled();
    }


    /**
     * 显示Toast信息
     *
     * @param msg
     */
    public void showToast(String msg) {
        // Null or empty messages are ignored rather than shown as an empty toast.
        if (!TextUtils.isEmpty(msg)) {
            Android11ToastUtils.show(msg);
        }
    }

    private Dialog progressDialog;

    public void showLoadDialog(String message) {
        // The dialog is built once and reused; later calls only replace the message text and show
        // it again, so each fragment has one loading dialog.
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.dialog_load);
            // Back press and outside touch cannot close it, so hideProgressDialog has to be called
            // to remove it.
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
            msg.setText(message);
            progressDialog.show();
        } else {
            TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
            msg.setText(message); //文字改变
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Skips dismissing while the host Activity is finishing; context must still be set here,
        // meaning the fragment is attached.
        if(context.isFinishing()){
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoginDialog() {
        // The positive button only closes the dialog; the negative button closes it and starts
        // LoginActivity.
        CommonDialog dialog = new CommonDialog(context, "未登录", "由于您未登录账号\n所以此功能请登录后使用");
        dialog.setPositiveText("取消");
        dialog.setPositiveColor(R.color.text_color3);
        dialog.setNegativeText("去登录");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private CommonDialog dialog;

    public void showCommonDialog() {
        // Kept in a field so repeated calls while the notice is showing do not stack a second
        // copy; back press and outside touch cannot cancel it.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CommonDialog(context, "下线通知", "您的账号已经在别处登录。", 1);
        dialog.setCancelable(false);
        dialog.setPositiveText("确定");
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show();
    }

    public void showAuthenticationDialog(String title, String contain) {
        // This local dialog shadows the field, so it does not affect the showCommonDialog guard;
        // both buttons dismiss it.
        CommonDialog dialog = new CommonDialog(context, title, contain);
        dialog.setPositiveText("取消");
        dialog.setNegativeText("去认证");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 判断是否登录
     */
    public boolean isLogin(Context context) {
        // Logged in means a stored user bean exists; no other session check is made.
        return SharePerfUtils.getUserBean(context) != null;
    }

    /**
     * 判断是否认证
     */
    public boolean isAuth(Context context) {
        // Only a verify value of exactly "0" counts as not verified; any other string returns
        // true.
        if (SharePerfUtils.getUserInforBean(context).getVerify().equals("0")) {

            return false;

        } else {

            return true;

        }
    }


    /**
     * 获取LinearLayoutManager
     *
     * @param type       排列方式
     * @param isScroll   是否可滑动
     * @return
     */
    public LinearLayoutManager getLayoutManager(int type, boolean isScroll) {
        // isScroll controls only vertical scrolling; horizontal scrolling keeps the default
        // behaviour.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return isScroll;
            }
        };
        // Any type other than TYPE_HORIZONTAL (0) gives a vertical list, for example TYPE_VERTICAL
        // (1) or 5.
        if (type == TYPE_HORIZONTAL) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        }
        return layoutManager;
    }

    /**
     * 点击提示退出登录
     */
    public void showExitDialog() {
        // As in the other confirm dialogs, setSumbitClick handles the positive (cancel) button and
        // setNegativeClick the confirming one.
        CommonDialog dialog = new CommonDialog(context, "提示", "是否退出登录？");
        dialog.setPositiveText("取消");
        dialog.setNegativeText("确认");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });
        dialog.show();

    }

}
