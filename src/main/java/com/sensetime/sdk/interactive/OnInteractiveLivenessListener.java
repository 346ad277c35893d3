package com.sensetime.sdk.interactive;

import com.sensetime.ssidmobile.sdk.model.Location;
import com.sensetime.ssidmobile.sdk.model.STImage;

/**
 * 动作活体状态回调的监听 接口
 */
public interface OnInteractiveLivenessListener {
    /**
     * 检测结果通知回调
     *
     * @param result    检测结果码
     * @param bestImage 检测结果数据
     * @param images    结果照片
     */
    void onResult(int result, byte[] bestImage, STImage[] images);

    /**
     * 检测过程中的状态提示, 状态码范围 20~29
     *
     * @param code 状态码
     */
    void onStatusUpdate(int code);

    /**
     * 人脸当前的位置
     *
     * @param location 人脸当前所在的位置
     */
    void onFaceLocation(Location location);

    /**
     * 切换当前的检测项目的回调
     *
     * @param motionIndex 检测动作总数中的一项
     * @param motion      具体的动作
     */
    void onMotionSet(int motionIndex, int motion);
}
