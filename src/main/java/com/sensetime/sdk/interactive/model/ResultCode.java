/*
 * Integer result codes 100 to 104: an answered action sequence, then face lost, face change,
 * suspected attack photo and timeout.
 */
package com.sensetime.sdk.interactive.model;

public @interface ResultCode {

    /** 有响应的动作序列 */
    int OK = 100;

    /** 丢脸信号序列 */
    int FACE_LOST = 101;

    /** 换脸信号序列 */
    int FACE_CHANGE = 102;

    /** 攻击照片序列(可疑) */
    int HACK = 103;

    /**
     * 超时
     */
    int TIME_OUT = 104;

}
