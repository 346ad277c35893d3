/*
 * Keeps the running Application in a static field and starts three helper libraries in onCreate;
 * getInstance and getContext return that field, which is null before onCreate.
 */
package com.velroria.tcsmk.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.widget.face.utils.Toaster;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls, so any getContext call made after this point finds the
        // instance.
        instance = this;
        Utils.init(this);
        Android11ToastUtils.init(this);
        Toaster.init(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
