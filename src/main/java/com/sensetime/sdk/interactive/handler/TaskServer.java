/*
 * Base class owning one background HandlerThread with its DetectorTask, plus a Handler on the main
 * looper. Subclasses queue detector work tagged with a message code through postToDetector, and
 * listener work through postToMain. start must run before postToDetector does anything, and
 * shutdown stops the thread.
 */
package com.sensetime.sdk.interactive.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.sensetime.ssidmobile.sdk.InteractiveDetector;

/**
 * 主要进行多线程环境下的基础管理, 及各环境的友好提交
 */
public abstract class TaskServer {
    // 消息事件
    protected static final int DETECTOR_PROCESS_FRAME = 3;
    /**
     * These codes become Message.what, which lets hasMessages find queued frames; they only need
     * to be distinct.
     */
    protected static final int DETECTOR_GET_RESULT = 6;
    protected static final int DETECTOR_PREPARE = 2;
    protected static final int DETECTOR_DESTROY = 5;

    /**
     * 外部调用的 {@link DetectorTask} 的 Runnable
     */
    public interface DetectorRunnable {
        void run(InteractiveDetector detector);
    }

    public String name;
    public HandlerThread handlerThread;
    public DetectorTask detectorTask;
    public Handler mainHandler;

    public TaskServer(String name) {
        this.name = name;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postToDetector(int what, DetectorRunnable runnable) {
        // Posts made before start or after shutdown are dropped silently.
        if (handlerThread == null) return;
        Message msg = Message.obtain(detectorTask, what, runnable);
        detectorTask.sendMessage(msg);
    }

    public void postToMain(Runnable runnable) {
        if (mainHandler == null) return;
        mainHandler.post(runnable);
    }

    public void shutdown() {
        if (handlerThread != null) {
            // quitSafely runs messages that are already due, then stops the looper.
            handlerThread.quitSafely();
            handlerThread = null;
            detectorTask = null;
        }
    }

    public void start(InteractiveDetector detector) {
        // A running server cannot be started twice; after shutdown, start is allowed again.
        if (handlerThread != null) {
            throw new IllegalStateException("Service is started.");
        }
        handlerThread = new HandlerThread(name);
        handlerThread.start();
        detectorTask = new DetectorTask(handlerThread.getLooper(), detector);
    }
}
