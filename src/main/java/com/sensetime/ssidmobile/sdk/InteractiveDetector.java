package com.sensetime.ssidmobile.sdk;

import com.sensetime.ssidmobile.sdk.model.Complexity;
import com.sensetime.ssidmobile.sdk.model.InteractivePhaseStatus;
import com.sensetime.ssidmobile.sdk.model.InteractiveResult;
import com.sensetime.ssidmobile.sdk.model.Motion;

/**
 * 交互活体检测
 *
 */
public final class InteractiveDetector extends STHandler {

    /** 默认超时时间 */
    public final int DEFAULT_DETECT_TIMEOUT = 3000;

    /** 默认动作顺序 */
    public final int[] DEFAULT_MOTIONS = new int[] {
            Motion.BLINK,
            Motion.MOUTH,
            Motion.NOD,
            Motion.YAW
    };

    /**
     * Held in milliseconds. setDetectTimeout replaces it with any value, unchecked, and only this
     * Java field changes.
     */
    public int mDetectTimeout = DEFAULT_DETECT_TIMEOUT;

    /**
     * Stays null until a listener is set, and then phase changes are silently dropped.
     */
    public OnInteractivePhaseStatusListener mInteractivePhaseStatusListener;

    /**
     * Creates no native state; only the five-argument constructor calls create.
     */
    public InteractiveDetector() {
    }

    /**
     * The five strings are passed in order to the native create, so the argument order must match
     * what it expects.
     */
    public InteractiveDetector(String str1, String str2, String str3, String str4, String str5) {
        create(str1, str2, str3, str4, str5);
    }

    private native void create(String str1, String str2, String str3, String str4, String str5);

    /**
     * 销毁
     */
    @Override
    public native void destroy();

    /**
     * 设置交互的超时时间
     *
     * @param timeout 毫秒
     */
    public void setDetectTimeout(int timeout) {
        // Zero and negative values are stored as given.
        this.mDetectTimeout = timeout;
    }

    /**
     * 设置时序图算法相关阈值
     *
     * @param threshold 阈值
     */
    public native void setHackThreshold(float threshold);

    /**
     * 设置候选动作的顺序，取值参考{@link Motion}
     *
     * @param motions 候选动作序列
     */
    public native void setMotions(int[] motions);

    /**
     * 设置活体难度等级。
     *
     * @param complexity 活体难度，取值参考{@link Complexity}。
     */
    public native void setComplexity(@Complexity int complexity);

    /**
     * 更新交互活体检测界面的信息
     *
     * @param orientation 方向
     */
    public native void setOrientation(int orientation);

    /**
     * 设置光圈参数
     *
     * @param left 左
     * @param top 上
     * @param right 右
     * @param bottom 下
     */
    public native void setApertureRect(int left, int top, int right, int bottom);

    /**
     * 检测
     *
     * @param data                待检测数据的byte数组
     * @param width               图像宽
     * @param height              图像高
     * @param pixelFormat   图像格式
     * @return 中间状态
     */
    public native InteractivePhaseStatus input(byte[] data, int width, int height, int pixelFormat);

    /**
     * 重置
     */
    public native void reset();

    /**
     * 获取结果
     *
     * @return 检测结果
     */
    public native InteractiveResult getResult();

    /**
     * With no listener set, the status is discarded and nothing is queued for later.
     */
    private void changePhaseStatus(int phasestatus) {
        if (mInteractivePhaseStatusListener != null) {
            mInteractivePhaseStatusListener.changePhaseStatus(phasestatus);
        }
    }

    public interface OnInteractivePhaseStatusListener {
        void changePhaseStatus(int phasestatus);
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setInteractivePhaseStatusListener(OnInteractivePhaseStatusListener mInteractivePhaseStatusListener) {
        this.mInteractivePhaseStatusListener = mInteractivePhaseStatusListener;
    }
}
