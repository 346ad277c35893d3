package com.velroria.tcsmk.widget.face.ui;

import com.velroria.tcsmk.R;
import com.sensetime.ssidmobile.sdk.model.Motion;

/**
 * One step of the liveness sequence, made from its motion (a value of the SDK's Motion): its name
 * for the step list, its hint, and how far the user has got with it.
 */
public class MotionStatus {

    public enum MotionPhase {
        WAITING, CURRENT, COMPLETED
    }

    public final int titleResID;
    public final int descriptionResID;
    /**
     * The only field that changes after construction; every step starts WAITING.
     */
    public MotionPhase phase = MotionPhase.WAITING;

    public MotionStatus(int motion) {
        switch (motion) {
            case Motion.BLINK:
                titleResID = R.string.face_motion_blink;
                descriptionResID = R.string.face_motion_blink_hint;
                break;
            case Motion.MOUTH:
                titleResID = R.string.face_motion_mouth;
                descriptionResID = R.string.face_motion_mouth_hint;
                break;
            case Motion.NOD:
                titleResID = R.string.face_motion_nod;
                descriptionResID = R.string.face_motion_nod_hint;
                break;
            // Any other code, including one the SDK adds later or an invalid one, shows as yaw
            // rather than failing.
            default:
                titleResID = R.string.face_motion_yaw;
                descriptionResID = R.string.face_motion_yaw_hint;
                break;
        }
    }
}
