/*
 * Shows an app-update prompt filled from a DownApkResp and, on confirm, walks a chain of checks
 * before installing. First it checks storage access: all-files access on Android 11 and later, the
 * runtime write permission below that. Then it checks the unknown-sources install grant. After
 * that it downloads the APK through Api.getDownloadCall behind a progress dialog and hands the
 * file to the system installer. findView caches updateUrl for the download step, the listener
 * callbacks share progressDialog, and the context is cast to XActivity and FragmentActivity along
 * the way.
 */
package com.velroria.tcsmk.widget;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.home.bean.DownApkResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.DownloadListener;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class UpdataDialog extends Dialog {

    TextView tv_version;
    TextView tv_content;
    ImageView iv_cancel;
    Button btn_sure;
    /**
     * The permission paths cast this to XActivity or FragmentActivity, so the dialog has to be
     * created with such an activity as its context.
     */
    private Context mContext;

    protected String updateUrl;
    DownApkResp resp;

    private ProgressDialog progressDialog;

    /**
     * installProcess stores the downloaded APK here when installing is blocked by a missing
     * unknown-sources grant.
     */
    File insApk;

    public UpdataDialog(@NonNull Context context, DownApkResp resp) {
        super(context,R.style.DialogTheme);
        // The layout must be set before findView runs, because findView looks up this layout's
        // child views.
        setContentView(R.layout.dialog_update);
        this.mContext = context;
        this.resp = resp;
        findView();
    }
    private void findView() {
        // The URL is cached here so that downloadFile can later derive the saved file name from
        // it.
        updateUrl = resp.getData().getFile_url();
        tv_version = findViewById(R.id.tv_version);
        tv_content = findViewById(R.id.tv_content);
        iv_cancel = findViewById(R.id.iv_cancel);
        btn_sure = findViewById(R.id.btn_sure);
        tv_version.setText("V " + resp.getData().getVer_no());
        tv_content.setText(resp.getData().getDescription());
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                juedage();

            }
        });
        // When force_update is "0", the dialog cannot be cancelled: the back key is consumed and
        // the close icon is hidden, which leaves the confirm button as its only control. Any other
        // value wires the close icon to cancel().
        if (resp.getData().getForce_update().equals("0")) {
            setCancelable(false);
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true marks the back key as handled, so the dialog stays open;
                        // other keys fall through to default handling.
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            iv_cancel.setVisibility(View.GONE);
        } else {
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel();
                }
            });
        }

    }

    /**
     * On Android 11 and later the download starts only if all-files access is already granted.
     * Otherwise the host activity shows its own dialog and nothing more happens on this tap.
     */
    private void juedage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Boolean isOk = judgeAndroid11();
            if (isOk) {
                downloadFile();
            }
        } else {
            checkPermission();

        }
    }
    private Boolean judgeAndroid11() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                ((XActivity) mContext).showAndroid11Dialog();
                return false;
            }
        }
        // Reached only below Android 11, and juedage never calls this method there.
        return false;
    }

    //动态获取读写权限
    private void checkPermission() {
        // Above API 21 the write permission is checked and, if missing, requested through
        // RxPermissions. At API 21 and below, downloadFile runs straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(App.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // requestEach emits one Permission result for each requested permission, here just
                // one, and the download starts only if that permission is granted.
                new RxPermissions((FragmentActivity) mContext).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    downloadFile();

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』,那么下次再次启动时，还会提示请求权限的对话框
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                }

                            }
                        });

            } else {
                downloadFile();
            }
        } else {
            // 小于SDK最低版本要求 直接执行
            downloadFile();
        }
    }

    //下载文件
    private void downloadFile() {
        // From Android 8 the app needs its own unknown-sources grant before it may install an APK.
        // Without it the download is not started, and the prompt sends the user to system settings
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) {
            CommonDialog installDialog = new CommonDialog(mContext,"","安装应用需要打开未知来源权限，请去设置中开启权限");
            installDialog.noTitle();
            installDialog.setNagetiveGone();
            installDialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    installDialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startInstallPermissionSettingActivity();
                    }
                }
            });
            installDialog.show();
        } else {
            // The file name is the last URL segment, e.g. ".../files/app-v2.apk" gives
            // "app-v2.apk". A URL with no "/" yields the whole string, because lastIndexOf returns
            // -1 and the substring starts at 0.
            String fileName = updateUrl.substring(updateUrl.lastIndexOf("/") + 1);
            Api.getDownloadCall(true, updateUrl, "tcsmk", fileName, new DownloadListener() {
                @Override
                public void onStart() {
                    // A new progress dialog is built unless one is already showing, so an onStart
                    // arriving while it is visible reuses the existing one.
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setOnKeyListener(new OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                        progressDialog.setIcon(R.mipmap.icon);
                        progressDialog.setTitle("版本更新");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setMessage("正在下载最新版本...");
                        // With a max of 100 the bar is full when onProgress reports 100, so the
                        // listener's value is read as a percentage.
                        progressDialog.setMax(100);
                        progressDialog.show();
                    }
                }

                @Override
                public void onProgress(int currentLength) {
                    progressDialog.setProgress(currentLength);
                }

                @Override
                public void onFinish(boolean isChange, String path) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The path reported by the download listener becomes the file handed to the
                    // install step.
                    installProcess(new File(path));
                }

                @Override
                public void onFail(String errorInfo) {
                    Android11ToastUtils.show("网络异常，请稍后再尝试更新");
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    private void installProcess(File file) {
        // The unknown-sources grant is checked again after the download. If it is missing, the APK
        // is kept in insApk and the settings prompt is shown instead of the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O&&!mContext.getPackageManager().canRequestPackageInstalls()) {
            insApk = file;
            CommonDialog installDialog = new CommonDialog(mContext,"","安装应用需要打开未知来源权限，请去设置中开启权限");
            installDialog.noTitle();
            installDialog.setNagetiveGone();
            installDialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    installDialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startInstallPermissionSettingActivity();
                    }
                }
            });
            
            installDialog.show();
        }else{
            installApk(file);
        }
    }

    private void startInstallPermissionSettingActivity() {
        // The "package:" URI opens the settings page for this app alone. The outcome comes back to
        // the host activity's onActivityResult with request code 19710.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        ((FragmentActivity) mContext).startActivityForResult(intent, 19710);
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer activity start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.velroria.tcsmk.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        ActivityUtils.startActivity(intent);
    }
}
