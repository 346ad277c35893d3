package com.velroria.tcsmk.widget.face.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the spoken notice of a liveness step: res/raw/notice_&lt;step index&gt;. The app ships no
 * such sound, so a step without one plays nothing.
 */
public class MediaController {

    private static MediaController sInstance;

    private MediaPlayer mPlayer;

    public static synchronized MediaController getInstance() {
        if (sInstance == null) {
            sInstance = new MediaController();
        }
        return sInstance;
    }

    public void playNotice(Context context, int index) {
        // Releases any earlier notice first, so two never overlap and each player is released
        // once.
        release();
        int resId = context.getResources().getIdentifier("notice_" + index, "raw", context.getPackageName());
        // getIdentifier gives 0 when no such raw resource exists; mPlayer stays null then.
        if (resId == 0) {
            return;
        }
        mPlayer = MediaPlayer.create(context, resId);
        // MediaPlayer.create returns null when the sound can't be prepared.
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
