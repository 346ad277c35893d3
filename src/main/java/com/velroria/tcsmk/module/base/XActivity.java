/*
 * onCreate runs the hooks in a fixed order: content view, bindUI, optional bus registration,
 * bindEvent, then initData, so a subclass's initData sees bound views and a registered bus. Each
 * lifecycle callback pushes its event into one BehaviorSubject, which bindToLifecycle turns into a
 * transformer; pause, stop and destroy push their event before calling super. onDestroy undoes the
 * bus registration and detaches the presenter.
 */
package com.velroria.tcsmk.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.event.BusProvider;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.widget.AuthDialog;
import com.velroria.tcsmk.widget.CommonDialog;

import rx.subjects.BehaviorSubject;

/**
 * Base activity, the counterpart of XFragment: binds the layout with ButterKnife, creates the
 * presenter lazily, ties Rx calls to the lifecycle and offers the shared dialogs.
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {
    /**
     * Set to this in onCreate; the dialogs below are built with it.
     */
    protected Activity context;
    private P p;
    /**
     * A BehaviorSubject replays the latest event, so a stream bound after RESUME still starts from
     * the screen's current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Built on the first showLoadDialog and reused by every later call.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // A layout id of 0 or less skips both the content view and ButterKnife binding, leaving
        // the subclass to set its own view.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            // Binding must follow setContentView, because ButterKnife looks the views up in the
            // content that was just set.
            bindUI(null);
        }
        if (useEventBus()) {
            BusProvider.getBus().register(this);
        }
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    public void bindUI(View rootView) {
        KnifeKit.bind(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    protected P getP() {
        // newP may return null; then nothing is cached and the next call asks newP again.
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    /**
     * RxLifecycle ends the stream at the event paired with the latest one: bound after RESUME it
     * ends on PAUSE, after START on STOP, and after CREATE on DESTROY.
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Pushed before super so bound streams end before the framework pauses the activity.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        if (p != null) {
            p.detachV();
        }
        // With p cleared, a getP after destruction would build a new presenter.
        p = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is also handed to the PermissionsUtils singleton.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void showToast(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Android11ToastUtils.show(msg);
        }
    }

    public void showLoadDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.dialog_load);
            // Not cancelable, so back presses do not close it; hideProgressDialog does.
            progressDialog.setCancelable(false);
            // A transparent window background means only the layout's own drawing shows.
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(message);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // While the activity is finishing, the dialog is left as it is.
        if (isFinishing()) {
            return;
        }
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 权限被禁止后提示去设置中打开
     */
    public void showPermissonDialog(String content) {
        CommonDialog dialog = new CommonDialog(context, "权限提示", content);
        dialog.setPositiveText("取消");
        dialog.setNegativeText("设置");
        dialog.setNegativeColor(R.color.theme_color);
        // The positive button only dismisses; the negative one dismisses and then opens this app's
        // system settings page.
        dialog.setSumbitClick(view -> dialog.dismiss());
        dialog.setNegativeClick(view -> {
            dialog.dismiss();
            openAppSettings();
        });
        dialog.show();
    }

    /**
     * Android 11 起访问相册需要在设置中授予文件访问权限
     */
    public void showAndroid11Dialog() {
        showPermissonDialog("Android 11 及以上系统需要您在设置中授予存储权限后才能选择照片");
    }

    private void openAppSettings() {
        // The package: URI opens the settings screen on this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 实名认证弹窗
     */
    public void showAuthenticationDialog() {
        // A new dialog is built on each call; its submit button only dismisses it.
        AuthDialog dialog = new AuthDialog(context);
        dialog.setSumbitClick(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 打开时的说明弹窗，由需要的界面覆盖
     */
    public void showCommonDialog() {
    }

    /**
     * 设置屏幕亮度，0-255
     */
    public void setScreenBrightness(int brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Maps 0-255 onto the window's 0-1 scale: 255 gives 1.0, and 128 gives about 0.502.
        lp.screenBrightness = brightness / 255f;
        getWindow().setAttributes(lp);
    }
}
