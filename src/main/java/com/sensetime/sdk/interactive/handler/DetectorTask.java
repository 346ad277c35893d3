/*
 * A Handler on the detector thread's looper that runs each posted DetectorRunnable with the
 * detector, read through a weak reference.
 */
package com.sensetime.sdk.interactive.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sensetime.ssidmobile.sdk.InteractiveDetector;

import java.lang.ref.WeakReference;

/**
 * 基于消息处理的执行单元
 */
public class DetectorTask extends Handler {
    public WeakReference<InteractiveDetector> detectorRef;

    public DetectorTask(Looper looper, InteractiveDetector detector) {
        super(looper);
        detectorRef = new WeakReference<>(detector);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof TaskServer.DetectorRunnable) {
            TaskServer.DetectorRunnable runnable = (TaskServer.DetectorRunnable) msg.obj;
            // get() may return null once nothing strongly holds the detector, so each runnable
            // checks its argument.
            runnable.run(detectorRef.get());
        }
    }
}
