package com.sensetime.ssidmobile.sdk.model;

import android.util.Log;

/**
 * 检测中间状态
 *
 */

public class InteractivePhaseStatus {
    /**
     * invalid image, such as no face detected
     * 图像无效,没检测到人脸
     */
    public static int ST_PHASE_STATUS_IMAGE_INVALID = 1;

    /**
     * 图像有效
     */
    public static int ST_PHASE_STATUS_IMAGE_VALID = 2;

    /**
     * 质量偏低
     * low quality
     */
    public static int ST_PHASE_STATUS_QUALITY_LOW = 3;

    /**
     * 质量偏低
     */
    public static int ST_PHASE_STATUS_QUALITY_LOW1 = 4;

    /**
     * 质量偏低
     */
    public static int ST_PHASE_STATUS_QUALITY_LOW2 = 5;

    /**
     * 质量偏低
     */
    public static int ST_PHASE_STATUS_QUALITY_LOW3 = 5;

    /**
     * 人脸目标筛选开始
     * begin to filter target
     */
    public static int ST_PHASE_STATUS_BEGIN = 0;

    /**
     * 人脸位置异常
     * exception location
     */
    public static int ST_PHASE_STATUS_LOCATION_INVALID = 20;

    /**
     * 人脸目标太小
     * small target
     */
    public static int ST_PHASE_STATUS_TARGET_TOOSMALL = 21;

    /**
     * 人脸目标太大
     * large target
     */
    public static int ST_PHASE_STATUS_TARGET_TOOLARGE = 22;

    /**
     * 眉毛遮挡
     */
    public static int ST_PHASE_STATUS_OCCLUSION_BROW = 23;

    /**
     * 眼睛遮挡
     */
    public static int ST_PHASE_STATUS_OCCLUSION_EYE = 24;

    /**
     * 鼻子遮挡
     */
    public static int ST_PHASE_STATUS_OCCLUSION_NOSE = 25;

    /**
     * 嘴巴遮挡
     */
    public static int ST_PHASE_STATUS_OCCLUSION_MOUTH = 26;

    /**
     * 人脸目标静默判断未通过
     * anti-spoof not pass
     */
    public static int ST_PHASE_STATUS_ANTISPOOF_FAIL = 40;

    /**
     * 人脸目标静默判断通过
     * anti-spoof pass
     */
    public static int ST_PHASE_STATUS_ANTISPOOF_PASS = 41;

    /**
     * 人脸多目标
     * multi-target on the picture
     */
    public static int ST_PHASE_STATUS_MULTI_TARGET = 11;

    /**
     * 人脸无目标
     * no target
     */
    public static int ST_PHASE_STATUS_NO_TARGET = 10;

    /**
     * 人脸目标变化
     * target change
     */
    public static int ST_PHASE_STATUS_TARGET_CHANGE = 12;

    /**
     * 人脸丢失
     * target lost
     */
    public static int ST_PHASE_STATUS_TARGET_LOST = 13;

    /**
     * 筛选出需要进行动作活体检测的目标
     * find target to do motion interactive phase
     */
    public static int ST_PHASE_STATUS_SINGLE_TARGET = 14;

    /**
     * 正在进行指定动作检测
     * detecting motion
     */
    public static int ST_PHASE_STATUS_MOTION_PASSING = 31;

    /**
     * 完成指定动作检测
     * motion pass
     */
    public static int ST_PHASE_STATUS_MOTION_PASSED = 32;

    /**
     * 当前帧未通过动作活体检测
     * motion not pass
     */
    public static int ST_PHASE_STATUS_MOTION_FAIL = 30;

    /**
     * 检测通过
     * finish detect, pass
     */
    public static int ST_PHASE_STATUS_PASS = 99;

    /**
     * 已完成检测，但未达到阈值
     * finish detect, but below the threshold
     */
    public static int ST_PHASE_STATUS_FIN_THRESHOLD = 90;

    /**
     * 攻击目标
     * the target is hack target
     */
    public static int ST_PHASE_STATUS_HACK = 98;

    //身份证识别状态

    /**
     * 识别成功
     */
    public static int ST_PHASE_STATUS_OCR_RECOG_OK = 72;

    /**
     * 检测到OCR目标，正在识别
     */
    public static int ST_PHASE_STATUS_OCR_DETECTING = 70;

    /**
     * 无效区域(框定的区域)
     */
    public static int ST_PHASE_STATUS_ROI_IMAGE_INVAILD = 71;

    /**
     * The status codes are grouped by range: 0 to 5 frame validity and quality, 10 to 14 target
     * selection, 20 to 26 position and occlusion, 30 to 32 motion, 40 to 41 anti-spoof, 70 to 72
     * card OCR, and 90 to 99 final outcomes.
     */
    public int phaseStatus;

    /**
     * May be null. The one-argument constructor always leaves it null.
     */
    public Location location;

    public InteractivePhaseStatus(int phaseStatus) {
        this(phaseStatus, null);
    }

    public InteractivePhaseStatus(int phaseStatus, Location location) {
        this.phaseStatus = phaseStatus;
        this.location = location;

        // Every instance logs at error level, so creating one per frame writes one log line per
        // frame.
        Log.e("InteractivePhaseStatus","InteractivePhaseStatus::-:"+location);

    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append("PhaseStatus : ");
        out.append(phaseStatus);
        out.append(" ; Location : ");

        if(location == null) {
            out.append("null");
        } else {
            out.append("left=");
            out.append(location.left);
            out.append(",");
            out.append("top=");
            out.append(location.top);
            out.append(",");
            out.append("right=");
            out.append(location.right);
            out.append(",");
            out.append("bottom=");
            out.append(location.bottom);
        }

        return out.toString();
    }
}
