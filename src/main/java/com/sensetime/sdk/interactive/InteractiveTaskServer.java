/*
 * Runs one liveness session on a dedicated detector thread and reports back on the main thread.
 * The public entry points post their work to the detector thread through TaskServer, where frame
 * processing, configuration and result fetching execute. Listener callbacks are posted to the main
 * looper. The volatile status gates the flow: initDetector sets READY, applyMotions sets START,
 * and requestResult sets END, so frames and phase events are handled only during START. The
 * detector calls back changePhaseStatus, which turns phase codes into motion announcements, status
 * hints or a final result.
 */
package com.sensetime.sdk.interactive;

import android.graphics.Rect;
import android.os.SystemClock;

import com.sensetime.sdk.interactive.handler.TaskServer;
import com.sensetime.sdk.interactive.model.ResultCode;
import com.sensetime.ssidmobile.sdk.InteractiveDetector;
import com.sensetime.ssidmobile.sdk.Launcher;
import com.sensetime.ssidmobile.sdk.STException;
import com.sensetime.ssidmobile.sdk.model.InteractivePhaseStatus;
import com.sensetime.ssidmobile.sdk.model.InteractiveResult;
import com.sensetime.ssidmobile.sdk.model.Location;
import com.sensetime.ssidmobile.sdk.model.STImage;

/**
 * 主要处理当前动作活体检测任务的管理逻辑
 */
public class InteractiveTaskServer extends TaskServer implements InteractiveDetector.OnInteractivePhaseStatusListener {
    // 任务服务内部状态
    public @interface TaskServerStatus {
        /**
         * UN_START lasts until initDetector and READY until applyMotions runs. START lasts until a
         * result is requested, which sets END. A later setMotions sets START again.
         */
        int UN_START = -1;
        int READY = 0;
        int START = 1;
        int END = 2;
    }

    /**
     * Volatile because it is written on both the caller's thread and the detector thread, and read
     * on both.
     */
    public volatile int status = TaskServerStatus.UN_START;
    /**
     * Assigned by initDetector, which rejects null.
     */
    public OnInteractiveLivenessListener listener;
    /**
     * -1 means no motion of the current run has been announced to the listener yet.
     */
    public int motionIndex = -1;
    /**
     * Written on the caller's thread by setMotions. changePhaseStatus reads it to bound motion
     * indexes, and dispatchMotionSet reads it to turn an index into a motion.
     */
    public int[] motions;

    /**
     * Zero means no frame of the current run has been processed yet; it is set from the run's first
     * frame and reset when a run starts.
     */
    public long startTime = 0;
    /**
     * Measured from the run's first processed frame, not from the start call.
     */
    public long timeOutMillis = 30000; // ms

    /**
     * The name becomes the name of the detector HandlerThread.
     */
    public InteractiveTaskServer() {
        super("InteractiveHandlerServer");
    }

    /*************************************
     * 结果及状态通知方法
     ************************************/

    private void notifyResult(int result, byte[] bestImage, STImage[] images) {
        // Runs on the main thread via postToMain.
        if (listener != null) {
            listener.onResult(result, bestImage, images);
        }
    }

    /**
     * Runs on the main thread with the motion read when it was dispatched, so a later setMotions
     * cannot change it.
     */
    private void notifyMotionSet(int index, int motion) {
        if (listener != null) {
            listener.onMotionSet(index, motion);
        }
    }

    private void notifyStatusUpdate(int code) {
        if (listener != null) {
            listener.onStatusUpdate(code);
        }
    }

    private void notifyFaceLocation(Location location) {
        if (listener != null) {
            listener.onFaceLocation(location);
        }
    }

    /*************************************
     * Detector 检测线程执行的方法
     ************************************/

    private void deliverResult(int result, InteractiveDetector detector) {
        if (detector != null) {
            InteractiveResult ret = detector.getResult();
            // Sends the code chosen by requestResult together with the detector's own result bytes
            // and images to the main thread.
            dispatchResult(result, ret.result, ret.resultImages);
        }
    }

    private void applyAperture(Rect rect, InteractiveDetector detector) {
        if (rect != null && detector != null) {
            // The edges are passed in left, top, right, bottom order, in the coordinates given to
            // setApertureRect.
            this.detector.setApertureRect(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    private void processFrame(byte[] buffer, int width, int height, int fmt,
                              InteractiveDetector detector) {
        if (detector != null) {
            // applyMotions resets startTime to 0, so each run's timeout counts from that run's own
            // first frame.
            if (startTime == 0) {
                startTime = SystemClock.elapsedRealtime();
            }
            InteractivePhaseStatus status = detector.input(buffer, width, height, fmt);
            if (status != null && status.location != null) {
                // A face location is forwarded only when the detector reports one.
                dispatchFaceLocation(status.location);
            }

            long tm = SystemClock.elapsedRealtime();
            // 自首帧起超过设定时长, 判定为检测超时
            if (tm - startTime > timeOutMillis) {
                // requestResult ignores calls unless status is START, so later frames past the
                // limit add no second result. With the 30000 ms default and a first frame at 1000
                // ms elapsed, a frame at 31001 gives 30001 > 30000 and times out, while one at
                // 31000 does not.
                requestResult(ResultCode.TIME_OUT);
            }
        }
    }

    private void applyMotions(int[] motions, int complexity, InteractiveDetector detector) {
        if (detector != null) {
            try {
                // The order is reset, then motions, then complexity. If any step throws, the state
                // updates below are skipped and status keeps its previous value.
                detector.reset();
                detector.setMotions(motions);
                detector.setComplexity(complexity);
                startTime = 0;
                motionIndex = -1;
                // Status is set last, after the counters, so changePhaseStatus and feedFrame see a
                // clean run once it reads START.
                status = TaskServerStatus.START;
                return;
            } catch (STException e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseDetector(InteractiveDetector detector) {
        if (detector != null) {
            detector.destroy();
        }
        // The field is cleared even when the weak reference was already empty, so later entry
        // points return early.
        this.detector = null;
    }

    public final void requestResult(int result) {
        // Setting END before posting makes the first caller win. Later timeouts and phase results
        // are dropped, and feedFrame stops queuing frames.
        if (detector != null && status == TaskServerStatus.START) {
            status = TaskServerStatus.END;
            // The result is fetched only after messages already queued ahead of it on the detector
            // thread have run.
            postToDetector(DETECTOR_GET_RESULT, detector ->
                    deliverResult(result, detector));
        }
    }

    /*************************************
     * 向主线程派发的方法
     ************************************/

    public final void dispatchResult(int result, byte[] bestImage, STImage[] images) {
        // The dispatch methods may be called from any thread; posting keeps every listener
        // callback on the main thread.
        postToMain(() -> notifyResult(result, bestImage, images));
    }

    public final void dispatchStatusUpdate(int code) {
        postToMain(() -> notifyStatusUpdate(code));
    }

    public final void dispatchFaceLocation(Location location) {
        postToMain(() -> notifyFaceLocation(location));
    }

    public final void dispatchMotionSet(int motionIndex) {
        // Callers check the index against motions.length first; an out-of-range index would throw
        // here.
        int motion = motions[motionIndex];
        postToMain(() -> notifyMotionSet(motionIndex, motion));
    }

    /*************************************
     * 外部调用入口
     ************************************/

    public volatile InteractiveDetector detector;

    /**
     * 销毁服务, 关闭线程
     */
    public void destroy() {
        // Before init this does nothing.
        if (detector == null) return;
        // The release is queued before quitSafely, which still runs messages already due. As a
        // result, pending frames and settings run first, then the detector is destroyed.
        postToDetector(DETECTOR_DESTROY, detector -> releaseDetector(detector));
        shutdown();
    }

    /**
     * 设备方向设置
     *
     * @param orientation 外部调用的方向设置
     */
    public void setOrientation(int orientation) {
        // Before init this is a no-op. The setters without this check rely on postToDetector
        // dropping posts when no thread exists.
        if (detector == null) return;
        postToDetector(DETECTOR_PREPARE, detector -> {
            if (detector != null) {
                try {
                    detector.setOrientation(orientation);
                } catch (STException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检测阈值设置
     *
     * @param threshold 参看sdk内部阈值范围
     */
    public void setHackThreshold(float threshold) {
        postToDetector(DETECTOR_PREPARE,
                detector -> {
                    if (detector != null) {
                        detector.setHackThreshold(threshold);
                    }
                });
    }

    /**
     * 检测视窗范围内的检测器
     *
     * @param rect 检测区域范围
     */
    public void setApertureRect(Rect rect) {
        postToDetector(DETECTOR_PREPARE, detector -> applyAperture(rect, detector));
    }

    /**
     * 检测动作的设置
     *
     * @param motionList 检测动作的 Motion 数组
     * @param complexity 动作活体难度等级
     */
    public void setMotions(int[] motionList, int complexity) {
        if (detector == null) return;
        // Stored immediately so changePhaseStatus and dispatchMotionSet use the new list. The
        // detector receives it when the queued message runs.
        motions = motionList;
        postToDetector(DETECTOR_PREPARE,
                detector -> applyMotions(motionList, complexity, detector));
    }

    /**
     * 输入即将检测的图片
     *
     * @param buffer     输入缓冲数组
     * @param width      图片宽度
     * @param height     图片高度
     * @param pixelForat 图格式
     */
    public void feedFrame(byte[] buffer, int width, int height, int pixelForat) {
        if (detector == null) return;
        // Frames are accepted only during START, and only when no frame message is already queued.
        // This keeps at most one frame waiting, so slow detection drops camera frames instead of
        // building a backlog.
        if (status == TaskServerStatus.START
                && (detectorTask == null || !detectorTask.hasMessages(DETECTOR_PROCESS_FRAME))) {
            postToDetector(DETECTOR_PROCESS_FRAME, detector ->
                    processFrame(buffer, width, height, pixelForat, detector));
        }
    }

    /**
     * 完成所需的资源初始化动作
     *
     * @param license    授权内容
     * @param apiKey     AK
     * @param apiSecret  AS
     * @param modelDir   模型路径
     * @param configPath 配置文件
     * @param reserveDir 临时文件目录
     * @param listener   结果回调的监听器
     * @throws STException 内部错误转发
     */
    public void initDetector(String license, String apiKey, String apiSecret, String modelDir,
                             String configPath, String reserveDir,
                             OnInteractiveLivenessListener listener) throws STException {
        // The listener is checked before anything else changes.
        if (listener == null)
            throw new IllegalArgumentException("Listener can not be null, " +
                    "please set valid listener for initialization");
        this.listener = listener;
        boolean libLoaded = Launcher.sLibraryLoaded;
        // Without the native library, initialization fails with code -1002 before the license is
        // loaded.
        if (!libLoaded) {
            throw new STException("ABIs [armeabi] are not supported for platform. " +
                    "Supported ABIs are [arm64-v8a, armeabi-v7a].", -1002);
        }
        Launcher.load(license);
        detector = new InteractiveDetector(apiKey, apiSecret, modelDir, configPath, reserveDir);
        // Registering here routes phase callbacks into changePhaseStatus.
        detector.setInteractivePhaseStatusListener(this);
        // READY does not accept frames; feedFrame waits until applyMotions sets START.
        status = TaskServerStatus.READY;
        // The detector thread's handler keeps only a weak reference, so the detector field is what
        // keeps the detector alive.
        super.start(detector);
    }

    @Override
    public void changePhaseStatus(int what) {
        // Phase events outside a running session are ignored, including any that arrive after a
        // result was requested.
        if (status != TaskServerStatus.START) {
            return;
        }
        // what encodes motionIndex * 100 + phase status; for example, 205 splits into index 2 and
        // phase 5.
        int phaseStatus = what % 100;
        int index = what / 100;

        // Codes 20 to 29 are forwarded unchanged as progress hints. All other codes are decoded.
        if (what < 20 || what > 29) {
            int result = -1;
            if (phaseStatus == InteractivePhaseStatus.ST_PHASE_STATUS_TARGET_LOST) {
                result = ResultCode.FACE_LOST;
            } else if (phaseStatus == InteractivePhaseStatus.ST_PHASE_STATUS_HACK) {
                result = ResultCode.HACK;
            } else if (phaseStatus == InteractivePhaseStatus.ST_PHASE_STATUS_PASS) {
                result = ResultCode.OK;
            } else if (phaseStatus == InteractivePhaseStatus.ST_PHASE_STATUS_MOTION_PASSED) {
                // A pass reported for motion i announces motion i + 1. When i is the last motion,
                // index equals motions.length and nothing is announced.
                index += 1;
                if (motions != null && motionIndex != index && index < motions.length) {
                    motionIndex = index;
                    dispatchMotionSet(motionIndex);
                }
            } else if (index == 0) {
                // Any other phase at index 0 announces the first motion, but only once per run,
                // while motionIndex is still -1.
                if (motions != null && motionIndex == -1 && index < motions.length) {
                    motionIndex = 0;
                    dispatchMotionSet(motionIndex);
                }
            }

            // Only target lost, hack and pass end the run.
            if (result != -1) {
                requestResult(result);
            }
        } else {
            dispatchStatusUpdate(what);
        }
    }
}
