/*
 * Static facade for motion-based liveness detection. It loads the JNI library when the class is
 * first initialized, keeps one shared InteractiveTaskServer, and forwards each call to it after
 * checking the arguments. init must run first: it creates the server if needed and starts the
 * detector thread. Before init, the setters and start throw IllegalStateException, while input
 * silently drops frames. destroy releases the server and clears the field, so a later init builds
 * a fresh one.
 */
package com.sensetime.sdk.interactive;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.sensetime.ssidmobile.sdk.Launcher;
import com.sensetime.ssidmobile.sdk.STException;
import com.sensetime.ssidmobile.sdk.model.Complexity;

/**
 * 基于动作活体检测的Api外观
 */
public final class InteractiveLivenessApi {

    static {
        // Loading in the static initializer means the native library is loaded once, before any
        // method of this class runs, and a load failure surfaces on first use of the class.
        System.loadLibrary("SSID_interactive_JNI");
    }

    /**
     * Null until init and again after destroy; every other method checks it before forwarding.
     */
    public static InteractiveTaskServer sInteractiveTaskServer;

    /**
     * 设置日志开关
     *
     * @param enable 开关标记
     */
    public static void enableLogcat(boolean enable) {
        Launcher.enableLogcat(enable);
    }

    /**
     * @return 返回本sdk使用的人脸检测核心版本代号
     */
    public static String getCoreVersion() {
        return Launcher.getCoreVersion();
    }

    /**
     * @return 返回基于动作活体检测的sdk版本代号
     */
    public static String getVersion() {
        return "1.0.1";
    }

    /**
     * 设置动作活体检测整体流程的超时时间, 默认为 30000 ms
     *
     * @param timeOut 超时时长
     */
    public static void setTimeOut(long timeOut) {
        // Zero passes this check; the run then ends as soon as a frame arrives more than zero
        // milliseconds after the run's first frame.
        if (timeOut < 0) {
            throw new IllegalArgumentException("TimeOutLimit greater than 0");
        }
        if (sInteractiveTaskServer == null) {
            throw new IllegalStateException("Please call init(...) first.");
        }
        // processFrame compares against this field on every frame, so a change also affects a run
        // already in progress.
        sInteractiveTaskServer.timeOutMillis = timeOut;
    }

    /**
     * 释放sdk所占资源, 关闭多线程环境
     */
    public static void destroy() {
        // Calling destroy twice, or before init, does nothing.
        if (sInteractiveTaskServer != null) {
            sInteractiveTaskServer.destroy();
            // Clearing the field makes the next init construct a new server with its own thread.
            sInteractiveTaskServer = null;
        }
    }

    /**
     * 初始化, 构造对象及多线程环境
     *
     * @param context       执行动作活体的上下文
     * @param license       授权内容
     * @param apiKey        api鉴权key
     * @param apiSecret     api鉴权秘钥 他与apiKey 一起使用
     * @param modelPath     检测模型根目录的本地路径
     * @param configPath    检测配置文件的本地路径
     * @param reserveDir    sdk执行时的内部依赖库的路径
     * @param listener      动作活体状态回调监听的对象
     * @return 初始化结果码, 固定为 100
     * @throws STException {@link STException}
     */
    public static int init(Context context, String license, String apiKey, String apiSecret,
                           String modelPath, String configPath, String reserveDir,
                           OnInteractiveLivenessListener listener) throws STException {
        // Null and empty licenses are both rejected with code -1001 before any server is created.
        if (TextUtils.isEmpty(license)) {
            throw new STException("licenseContent can not be null", -1001);
        }
        // A second init without destroy reuses this server, and its TaskServer.start throws
        // IllegalStateException because the thread already exists.
        if (sInteractiveTaskServer == null) {
            sInteractiveTaskServer = new InteractiveTaskServer();
        }
        sInteractiveTaskServer.initDetector(license, apiKey, apiSecret,
                modelPath, configPath, reserveDir, listener);
        // Success always returns this value; failures surface only as exceptions.
        return 100;
    }

    /**
     * 动作活体流程的图片输入
     *
     * @param data   待检测图像的像素数组
     * @param width  图像宽度
     * @param height 图像高度
     * @param format 图像格式
     */
    public static void input(byte[] data, int width, int height, int format) {
        // Frames passed before init or after destroy are dropped without error.
        if (sInteractiveTaskServer != null) {
            sInteractiveTaskServer.feedFrame(data, width, height, format);
        }
    }

    /**
     * 设置检测的手机预览的布局范围
     *
     * @param rect 手机预览的布局的显示坐标
     */
    public static void setApertureRect(Rect rect) {
        if (sInteractiveTaskServer == null) {
            throw new IllegalStateException("Please call init(...) first.");
        }
        sInteractiveTaskServer.setApertureRect(rect);
    }

    /**
     * 设置防攻击的阈值, 范围 [0~1]
     *
     * @param threshold 防攻击判定界限
     */
    public static void setHackThreshold(float threshold) {
        // Both bounds are inclusive, so 0 and 1 are accepted.
        if (threshold < 0) {
            throw new IllegalArgumentException("Threshold greater than 0");
        }
        if (threshold > 1) {
            throw new IllegalArgumentException("Threshold less than 1");
        }
        if (sInteractiveTaskServer == null) {
            throw new IllegalStateException("Please call init(...) first.");
        }
        sInteractiveTaskServer.setHackThreshold(threshold);
    }

    /**
     * 动作活体检测的 STImageOrientation 方向
     *
     * @param orientation 基于 STImageOrientation 的检测手机方向, 取值 0~3
     */
    public static void setOrientation(int orientation) {
        // The value is checked before the init state, so an invalid orientation throws
        // IllegalArgumentException even when uninitialized.
        switch (orientation) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                throw new IllegalArgumentException("orientation in the range STImageOrientation");
        }
        if (sInteractiveTaskServer == null) {
            throw new IllegalStateException("Please call init(...) first.");
        }
        sInteractiveTaskServer.setOrientation(orientation);
    }

    /**
     * 启动动作活体检测
     *
     * @param motions    必须为 Motion 定义的值 (0~3) 的一维数组
     * @param complexity 动作活体检测流程难度等级
     */
    public static void start(int[] motions, @Complexity int complexity) {
        // Complexity is checked first, then the motion list, then the init state, so argument
        // errors take precedence over the missing-init error.
        switch (complexity) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                throw new IllegalArgumentException("motion in the range @Complexity");
        }
        // Every entry must be 0 to 3, and a null or empty array throws. Duplicate motions are
        // accepted.
        if (motions != null && motions.length > 0) {
            for (int motion : motions) {
                switch (motion) {
                    case 3:
                    case 0:
                    case 1:
                    case 2:
                        break;
                    default:
                        throw new IllegalArgumentException("motion in the range Motion");
                }
            }
        } else {
            throw new IllegalArgumentException("motionList NOT NULL");
        }
        if (sInteractiveTaskServer == null) {
            throw new IllegalStateException("Please call init(...) first.");
        }
        // This starts a new run: the server stores the list and queues a detector reset that moves
        // the status to START.
        sInteractiveTaskServer.setMotions(motions, complexity);
    }
}
