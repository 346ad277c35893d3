/*
 * Carries result bytes and result images; only the two-argument constructor stores them, while the
 * other three leave both fields null.
 */
package com.sensetime.ssidmobile.sdk.model;

/**
 * 检测结果
 *
 */

public class InteractiveResult {

    /** 结果数据 */
    public byte[] result;

    /** 结果图像 */
    public STImage[] resultImages;

    public InteractiveResult(STImage image) {
    }

    public InteractiveResult(int i) {
    }

    public InteractiveResult(byte[] results) {
    }

    public InteractiveResult(byte[] result,STImage[] resultImages) {
        this.result = result;
        this.resultImages = resultImages;
    }
}
