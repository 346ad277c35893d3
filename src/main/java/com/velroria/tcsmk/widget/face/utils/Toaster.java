/*
 * Shows short toasts from any thread by posting to the main looper and reusing a single Toast, so
 * a new message replaces the text of the one on screen. init must run before either show overload,
 * since both read the handler and toast it creates.
 */
package com.velroria.tcsmk.widget.face.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class Toaster {

    private static Handler mMainHandler;
    private static Toast mToast;

    /**
     * Uses the context's main looper so posted runnables touch the Toast on the UI thread
     * whichever thread calls show.
     */
    public static void init(Context context) {
        mMainHandler = new Handler(context.getMainLooper());
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public static void show(final String msg) {
        mMainHandler.post(new Runnable() {

            @Override
            public void run() {
                mToast.setText(msg);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    public static void show(final int resId) {
        mMainHandler.post(new Runnable() {

            @Override
            public void run() {
                mToast.setText(resId);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }
}
