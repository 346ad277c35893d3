package com.velroria.tcsmk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * @description: toast工具类(适用andoird11
 */
public class Android11ToastUtils {
    private static final String Tag = "ToastUtils";
    private static Context mContext;

    private static Toast mToast;
    private static boolean isInint;

    static Toast toast = null;

    public static void init(Context context) {
        mContext = context;
        isInint = true;
    }

    /**
     * Reuses one shared Toast so rapid calls replace the visible text instead of queueing; on
     * failure (e.g. off the main thread) it shows the toast from the main thread instead.
     */
    public static void show(String msg) {

        try {
            if (toast != null) {
                toast.setText(msg);
            } else {
                toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        }catch (Exception e){
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show());
        }

    }


}
