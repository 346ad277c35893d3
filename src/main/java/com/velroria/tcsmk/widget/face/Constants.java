/*
 * Holds the asset file names of the face SDK's alignment, detection, anti-spoofing and motion
 * models and of its license, all as static string constants.
 */
package com.velroria.tcsmk.widget.face;

/**
 * 仅仅一个静态类，用于管理资源文件名，例如模型文件、license文件名等，方便更灵活使用。
 */
public class Constants {

    public static final String MODEL_ALIGN_FILE_NAME = "M_Align_1.0.0.model";
    public static final String MODEL_RGB_DETECT_FILE_NAME = "M_Hunter_1.0.0.model";
    public static final String MODEL_LIVENESS_RGB_ANTI_SPOOFING_FILE_NAME = "M_Antispoofing_1.0.2.model";
    public static final String MODEL_LIVENESS_FRAME_SELECT_FILE_NAME = "M_Motion_1.0.0.model";
    /**
     * Holds the same file name as the frame-select constant above, so both refer to one model
     * file.
     */
    public static final String MODEL_MOTION_FILE_NAME = "M_Motion_1.0.0.model";
    public static final String FACE_LICENSE_FILE_NAME = "SENSESTUDIO-ID_C7187D8E-F34A-49F7-8C59-B4ACCC4B9034.lic";




}
